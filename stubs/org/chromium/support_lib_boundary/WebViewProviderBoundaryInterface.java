// Stand-in for the WebView support library boundary (Chromium side): a WebView provider.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
