// Stand-in for a database library internal: a listen waiting on the server (no screen reaches it).
package connection;

import reference.FirebaseDatabaseRef;
import sync.ListenCallback;

public class OutstandingListen {
    public final ListenQuery query;
    public final Long tag;

    public OutstandingListen(FirebaseDatabaseRef onComplete, ListenQuery query, Long tag, ListenCallback hashProvider) {
        this.query = query;
        this.tag = tag;
    }
}
