// Stand-in for a database library internal: listens and their tags (no screen reaches it).
package sync;

import java.util.HashMap;

import query.QuerySpec;

public class SyncTree {
    public ListenProvider listenProvider;
    public final HashMap<QuerySpec, Tag> tags = new HashMap<>();

    public static QuerySpec listenQueryFor(QuerySpec query) {
        return query;
    }

    public void removeTag(QuerySpec query) {
        tags.remove(query);
    }
}
