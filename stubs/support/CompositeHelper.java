// Stand-in for a folded library helper: takes a native ad's video controller and callbacks (no video plays) and logs for the connection.
package support;

import android.util.Log;

import video.VideoCallbacks;

public class CompositeHelper {
    public boolean debugEnabled;

    public void attachController(Object controller) {
    }

    public void setVideoCallbacks(VideoCallbacks callbacks) {
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void debug(String message, Object extra) {
        Log.d("CompositeHelper", message);
    }
}
