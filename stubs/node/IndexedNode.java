// Stand-in for a database library internal: a node with its ordering (no screen reaches it).
package node;

public class IndexedNode {
    public final Node node;
    public final Index index;
    public final Object indexed;

    public IndexedNode(Node node, Index index) {
        this(node, index, null);
    }

    public IndexedNode(Node node, Index index, Object indexed) {
        this.node = node;
        this.index = index;
        this.indexed = indexed;
    }

    public IndexedNode withChild(ChildKey key, Node child) {
        return new IndexedNode(node.withChild(key, child), index);
    }
}
