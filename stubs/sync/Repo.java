// Stand-in for a database library internal: a repo and its connection (no screen reaches it).
package sync;

public class Repo {
    public Object connection;
}
