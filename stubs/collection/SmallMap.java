// Stand-in for androidx collection's ArrayMap (no screen reaches it).
package collection;

import java.util.HashMap;
import java.util.Set;

public class SmallMap extends HashMap {
    @Override
    public Set keySet() {
        return new KeyView(super.keySet());
    }
}
