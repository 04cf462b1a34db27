// Stand-in for a database library internal: query params (no screen reaches it).
package query;

import java.util.HashMap;

public class QueryParams {
    public final HashMap map = new HashMap();

    public HashMap asMap() {
        return new HashMap(map);
    }
}
