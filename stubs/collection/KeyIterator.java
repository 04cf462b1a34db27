// Stand-in for androidx collection's ArrayMap key iterator.
package collection;

import java.util.Iterator;

/**
 * remove() falls to Iterator's default and throws, unlike androidx's key iterator.
 */
public class KeyIterator implements Iterator {
    public final Iterator keys;

    public KeyIterator(Iterator keys) {
        this.keys = keys;
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public Object next() {
        return keys.next();
    }
}
