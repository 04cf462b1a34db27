// Stand-in for a database library internal (no screen reaches it).
package sync;

public interface ListenCallback {
}
