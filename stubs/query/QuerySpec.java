// Stand-in for a database library internal: a query's path and params (no screen reaches it).
package query;

import sync.Path;

public class QuerySpec {
    public Path path;
    public QueryParams params;
}
