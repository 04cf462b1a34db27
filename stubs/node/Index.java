// Stand-in for a database library internal: a node ordering (no screen reaches it).
package node;

public class Index {
}
