// Stand-in for Firebase's database component: one database instance per repo host.
package database;

import java.util.HashMap;

public class DatabaseComponent {
    private final HashMap<String, DatabaseHolder> instances = new HashMap<>();

    public synchronized DatabaseHolder getDatabase(String repoInfo) {
        DatabaseHolder holder = instances.get(repoInfo);
        if (holder == null) {
            holder = new DatabaseHolder();
            instances.put(repoInfo, holder);
        }
        return holder;
    }
}
