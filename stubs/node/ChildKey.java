// Stand-in for a database library internal: a child's name (no screen reaches it).
package node;

public class ChildKey {
}
