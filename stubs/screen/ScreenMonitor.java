// Stand-in for a library-internal screen state holder (NetworkReceiver kind 8, no screen reaches it).
package screen;

public class ScreenMonitor {
    public boolean userPresent;
}
