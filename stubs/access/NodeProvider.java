// Stand-in for androidx core's accessibility node provider (no screen reaches it).
package access;

public class NodeProvider {
    public NodeProvider(Object host) {
    }
}
