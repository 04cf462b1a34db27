// Stand-in for the WebView support library boundary (Chromium side): JS reply proxy.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface JsReplyProxyBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creator);
}
