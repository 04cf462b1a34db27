// Stand-in for the ads SDK's request builder: network extras and test device ids.
package ads;

import android.os.Bundle;

import java.util.HashSet;

public class AdRequestBuilder {
    public final Bundle extras = new Bundle();
    public final HashSet<String> testDevices = new HashSet<>();
}
