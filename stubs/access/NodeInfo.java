// Stand-in for androidx core's accessibility node info (no screen reaches it).
package access;

public class NodeInfo {
}
