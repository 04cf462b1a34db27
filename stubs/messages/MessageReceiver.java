// Stand-in for a library-internal log message sink (folded into TypedHolder, no screen reaches it).
package messages;

public interface MessageReceiver {
    void receive(String message);
}
