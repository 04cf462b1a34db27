// Stand-in for a database library internal: a listen's path and params (no screen reaches it).
package connection;

import java.util.ArrayList;
import java.util.HashMap;

public class ListenQuery {
    public final ArrayList path;
    public final HashMap queryParams;

    public ListenQuery(ArrayList path, HashMap queryParams) {
        this.path = path;
        this.queryParams = queryParams;
    }
}
