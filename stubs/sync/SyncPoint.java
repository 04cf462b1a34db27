// Stand-in for a database library internal: the query views at one path (no screen reaches it).
package sync;

import java.util.ArrayList;

import query.QueryView;

public class SyncPoint {
    public final ArrayList<QueryView> views = new ArrayList<>();
    public QueryView completeView;

    public boolean hasCompleteView() {
        return completeView != null;
    }

    public ArrayList<QueryView> getQueryViews() {
        return views;
    }

    public QueryView getCompleteView() {
        return completeView;
    }
}
