// Stand-in for a library-internal constants holder (no screen reaches it).
package support;

public class Defaults {
    public static final String TEXT = "";
}
