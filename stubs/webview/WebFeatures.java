// Stand-in for the WebView support library's feature table.
package webview;

public class WebFeatures {
    public static final WebFeatures payloadFeature = new WebFeatures();
    public boolean supported;

    public boolean isSupported() {
        return supported;
    }
}
