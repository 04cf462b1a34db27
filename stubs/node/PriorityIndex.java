// Stand-in for a database library internal: the priority ordering (no screen reaches it).
package node;

public class PriorityIndex extends Index {
    public static final PriorityIndex INSTANCE = new PriorityIndex();
}
