// Stand-in for the WebView support library's JS reply proxy peer.
package webview;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class ReplyProxy {
    public final JsReplyProxyBoundaryInterface boundary;

    public ReplyProxy(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
