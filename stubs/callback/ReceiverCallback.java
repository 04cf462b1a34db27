// Stand-in for a library-internal broadcast callback (NetworkReceiver default kind, no screen reaches it).
package callback;

public interface ReceiverCallback {
    void onReceived();
}
