// Stand-in for a database library internal (no job reaches it).
package sync;

public interface ListenCallback {
}
