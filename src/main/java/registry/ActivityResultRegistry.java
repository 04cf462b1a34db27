/*
 * Maps launcher keys to request codes in both directions and routes results back. registerKey
 * assigns the codes, ResultLauncher starts activities with them, and BaseActivity feeds each
 * onActivityResult into dispatchResult.
 */
package registry;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

import launch.ResultRegistration;

/** Request codes per launcher key; hands each activity result to the key's registered callback. */
public class ActivityResultRegistry {
    public final Activity activity;
    public final HashMap keyToRc = new HashMap();
    public final HashMap rcToKey = new HashMap();
    public final HashMap keyToCallbacks = new HashMap();
    public final HashMap keyToLifecycleContainers = new HashMap();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public void registerKey(String key) {
        if (!keyToRc.containsKey(key)) {
            // FragmentActivity allows only the lower 16 bits for a request code.
            Integer rc = 0xA000 + keyToRc.size();
            keyToRc.put(key, rc);
            rcToKey.put(rc, key);
        }
    }

    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        Object key = rcToKey.get(requestCode);
        // Codes this registry never issued return false so the activity's default handling runs.
        if (key == null) {
            return false;
        }
        ResultRegistration registration = (ResultRegistration) keyToCallbacks.get(key);
        if (registration != null) {
            registration.callback.restoreDraftBitmap(registration.contract.parseResult(resultCode, data));
        }
        // A known code counts as handled even when no callback is registered for it, for example
        // after ON_DESTROY.
        return true;
    }
}
