// Stand-in for a database library internal: a child with its name (no screen reaches it).
package node;

public class NamedNode {
    public ChildKey name;
    public Node node;
}
