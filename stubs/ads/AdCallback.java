// Stand-in for the ads SDK's full-screen content callback: shown and dismissed hooks, empty by default.
package ads;

public class AdCallback {
    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }
}
