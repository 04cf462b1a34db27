// Stand-in for a database library internal (listen provider role folded into TypedHolder, no screen reaches it).
package sync;

import query.QuerySpec;

public interface ListenProvider {
    void addListener(QuerySpec query, Tag tag, ListenCallback hashProvider, ListenCallback onComplete);

    void removeListener(QuerySpec query);
}
