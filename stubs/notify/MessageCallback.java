// Stand-in for a library-internal log callback role (folded into TypedHolder, no screen reaches it).
package notify;

public interface MessageCallback {
    void logMessage(String message);

    boolean isEnabled();

    Object self();
}
