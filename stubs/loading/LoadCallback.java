// Stand-in for the ads SDK's full-screen ad load callback.
package loading;

import ads.LoadFailure;

public abstract class LoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadFailure error);
}
