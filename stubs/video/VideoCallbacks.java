// Stand-in for the ads SDK's video lifecycle callbacks; no video plays, so nothing is called.
package video;

public class VideoCallbacks {
}
