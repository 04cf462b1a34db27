// Stand-in for a library-internal logger (NetworkReceiver kind 2, no screen reaches it).
package logging;

import android.util.Log;

public class LogWriter {
    private static final LogWriter INSTANCE = new LogWriter();

    public static LogWriter getInstance() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
