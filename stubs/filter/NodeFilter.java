// Stand-in for a database library internal (node filter role folded into TypedHolder, no screen reaches it).
package filter;

import node.ChildKey;
import node.Index;
import node.IndexedNode;
import node.Node;
import sync.Path;

public interface NodeFilter {
    IndexedNode applyChange(IndexedNode indexedNode, ChildKey key, Node newChild, Path path, CompleteChildSource source, ChildChangeAccumulator accumulator);

    IndexedNode diffNodes(IndexedNode oldNode, IndexedNode newNode, ChildChangeAccumulator accumulator);

    IndexedNode removeChildNode(IndexedNode indexedNode, Node priority);

    boolean isEnabled();

    NodeFilter self();

    Index getIndex();
}
