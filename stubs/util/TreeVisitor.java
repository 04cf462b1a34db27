// Stand-in for a database library internal (tree visitor role folded into TypedHolder, no screen reaches it).
package util;

import sync.Path;

public interface TreeVisitor {
    Object handleEvent(Path path, Object value, Object accumulated);
}
