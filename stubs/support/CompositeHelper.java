package support;

import android.util.Log;

import video.VideoCallbacks;

// Stand-in for a folded library helper: a native ad's video controller and a connection logger.
public class CompositeHelper {
    public Object controller;
    public VideoCallbacks videoCallbacks;
    public boolean debugEnabled;

    public void attachController(Object controller) {
        this.controller = controller;
    }

    public void setVideoCallbacks(VideoCallbacks callbacks) {
        videoCallbacks = callbacks;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void debug(String message, Object extra) {
        Log.d("CompositeHelper", message);
    }
}
