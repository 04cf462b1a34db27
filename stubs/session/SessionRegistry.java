// Stand-in for an ads SDK internal: open measurement sessions by id.
package session;

import com.google.android.gms.internal.ads.tu;

import java.util.HashMap;

public class SessionRegistry {
    public final HashMap<String, tu> sessions = new HashMap<>();

    public static void startSession(SessionRegistry registry, String id) {
        registry.sessions.put(id, new tu());
    }
}
