// Stand-in for a library-internal network state tracker (NetworkReceiver kind 2, no screen reaches it).
package tracker;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkTracker {
    public static final String TAG = "NetworkTracker";
    public final ConnectivityManager connectivity;

    public NetworkTracker(ConnectivityManager connectivity) {
        this.connectivity = connectivity;
    }

    public NetworkInfo readState() {
        return connectivity.getActiveNetworkInfo();
    }

    public void setState(NetworkInfo state) {
    }
}
