// Stand-in for a database library internal: a view of one query (no screen reaches it).
package query;

public class QueryView {
    public QuerySpec query;
}
