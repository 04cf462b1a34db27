// Stand-in for a database library internal: writes keyed by path (no screen reaches it).
package sync;

import java.util.HashMap;

import node.Node;

public class CompoundWrite {
    public final HashMap<Path, Node> writes = new HashMap<>();

    public CompoundWrite addWrite(Path path, Node node) {
        CompoundWrite write = new CompoundWrite();
        write.writes.putAll(writes);
        write.writes.put(path, node);
        return write;
    }
}
