// Stand-in for the WebView support library's creator of the JS reply proxy peer.
package webview;

import java.util.concurrent.Callable;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class ReplyProxyFactory implements Callable<Object> {
    public final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxyFactory(JsReplyProxyBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        return new ReplyProxy(boundary);
    }
}
