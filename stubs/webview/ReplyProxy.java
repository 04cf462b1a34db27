// Stand-in for the WebView support library's JS reply proxy peer.
package webview;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class ReplyProxy {
    public ReplyProxy(JsReplyProxyBoundaryInterface boundary) {
    }
}
