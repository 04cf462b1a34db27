// Stand-in for a database library internal: its assertion helper (no screen reaches it).
package util;

public class UrlParser {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
