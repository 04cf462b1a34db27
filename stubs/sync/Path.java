// Stand-in for a database library internal: a path of child names (no screen reaches it).
package sync;

import java.util.ArrayList;

public class Path {
    public final ArrayList<String> parts = new ArrayList<>();

    public boolean isEmpty() {
        return parts.isEmpty();
    }

    public Path child(Path other) {
        Path path = new Path();
        path.parts.addAll(parts);
        path.parts.addAll(other.parts);
        return path;
    }

    public ArrayList asList() {
        return new ArrayList(parts);
    }
}
