// Stand-in for androidx core's API 26 accessibility node provider (no screen reaches it).
package access;

public class NodeProviderApi26 extends NodeProvider {
    public NodeProviderApi26(Object host) {
        super(host);
    }
}
