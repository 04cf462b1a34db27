/*
 * Shows a web page in a WebView, but only when the device has a connected network; otherwise it
 * shows a toast and leaves the WebView unset. onCreate checks connectivity and sets the WebView up
 * for page-width layout and zoom. It then loads the URL returned by
 * SplashActivity.stringFromJNIPrivacy through refreshWebView.
 */
package saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import base.BaseActivity;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.R;

public class ActivityPolicy extends BaseActivity {

    /**
     * Assigned only in onCreate after the connectivity check passes, so it stays null while
     * offline.
     */
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection at all; otherwise every listed state must
        // hold.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting() || !connectivityManager.getActiveNetworkInfo().isAvailable() || !connectivityManager.getActiveNetworkInfo().isConnected()) {
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        WebView findViewById = findViewById(R.id.webView);
        this.webView = findViewById;
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // a browser app.
        findViewById.setWebViewClient(new WebViewClient());
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        refreshWebView(this.webView);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The view argument is ignored and the page always goes into the webView field, so this needs
     * onCreate to have passed the connectivity check.
     */
    public void refreshWebView(View view) {
        this.webView.loadUrl(SplashActivity.stringFromJNIPrivacy());
    }
}
