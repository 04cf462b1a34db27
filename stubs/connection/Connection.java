// Stand-in for a database library internal: the database connection, never connected here (no screen reaches it).
package connection;

import java.util.HashMap;

import support.CompositeHelper;

public class Connection {
    public final CompositeHelper logger = new CompositeHelper();
    public final HashMap<ListenQuery, OutstandingListen> listens = new HashMap<>();

    public OutstandingListen removeListen(ListenQuery query) {
        return listens.remove(query);
    }

    public boolean isConnected() {
        return false;
    }

    public void sendRequest(String action, boolean sensitive, HashMap request, Object onResponse) {
    }

    public void sendListen(OutstandingListen listen) {
    }

    public void doIdleCheck() {
    }
}
