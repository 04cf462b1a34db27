// Stand-in for androidx core's accessibility node provider (no job reaches it).
package access;

public class NodeProvider {
    public NodeProvider(Object host) {
    }
}
