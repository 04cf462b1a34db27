// Stand-in for a library-internal broadcast listener (NetworkReceiver kind 1, no screen reaches it).
package tracker;

import android.content.Intent;

public interface BroadcastTracker {
    void onBroadcast(Intent intent);
}
