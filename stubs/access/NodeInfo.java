// Stand-in for androidx core's accessibility node info (no job reaches it).
package access;

public class NodeInfo {
}
