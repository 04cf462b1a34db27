// Stand-in for a database library internal: one child change (no screen reaches it).
package query;

import node.ChildKey;
import node.IndexedNode;

public class Change {
    public Change(int type, IndexedNode node, ChildKey key, IndexedNode oldNode) {
    }
}
