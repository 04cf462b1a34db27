// Stand-in for a database library internal: a data node (no screen reaches it).
package node;

import java.util.Iterator;

import sync.Path;

public interface Node {
    Iterator iterator();

    boolean hasChild(ChildKey key);

    boolean isLeaf();

    boolean isEmpty();

    Node getChild(ChildKey key);

    Node getChildAt(Path path);

    Node withPriority(Node priority);

    Node withChild(ChildKey key, Node child);
}
