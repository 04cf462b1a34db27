// Stand-in for a database library internal: collects child changes (no screen reaches it).
package filter;

import java.util.ArrayList;

import query.Change;

public class ChildChangeAccumulator {
    public final ArrayList<Change> changes = new ArrayList<>();

    public void track(Change change) {
        changes.add(change);
    }
}
