// Stand-in for a database library internal: a listen's tag (no screen reaches it).
package sync;

public class Tag {
    public long value;
}
