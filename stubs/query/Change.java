// Stand-in for a database library internal: one child change (no job reaches it).
package query;

import node.ChildKey;
import node.IndexedNode;

public class Change {
    public final int type;
    public final IndexedNode node;
    public final ChildKey key;
    public final IndexedNode oldNode;

    public Change(int type, IndexedNode node, ChildKey key, IndexedNode oldNode) {
        this.type = type;
        this.node = node;
        this.key = key;
        this.oldNode = oldNode;
    }
}
