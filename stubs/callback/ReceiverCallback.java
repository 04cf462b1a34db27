// Stand-in for a library-internal broadcast callback (NetworkReceiver default kind, no job reaches it).
package callback;

public interface ReceiverCallback {
    void onReceived();
}
