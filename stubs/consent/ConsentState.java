// Stand-in for the consent SDK's consent information: the state is kept on the device in SharedPreferences.
package consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentState {
    public final SharedPreferences prefs;

    public ConsentState(Context context) {
        prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public boolean canRequestAds() {
        return prefs.getBoolean("canRequestAds", true);
    }
}
