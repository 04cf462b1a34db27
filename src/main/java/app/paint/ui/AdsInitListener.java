package app.paint.ui;

import ads.AdStatus;
import status.StatusCallback;

/**
 * Hears that the ads SDK has started; the screens load their ads without waiting for it.
 */
public final class AdsInitListener implements StatusCallback {
    @Override
    public void submit(AdStatus status) {
    }
}
