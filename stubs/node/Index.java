// Stand-in for a database library internal: a node ordering (no job reaches it).
package node;

public class Index {
}
