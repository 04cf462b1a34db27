package status;

import ads.AdStatus;

// Stand-in for the ads SDK's initialization-complete listener.
public interface StatusCallback {
    void submit(AdStatus status);
}
