// Stand-in for the ads SDK's initialization-complete listener.
package status;

import ads.AdStatus;

public interface StatusCallback {
    void submit(AdStatus status);
}
