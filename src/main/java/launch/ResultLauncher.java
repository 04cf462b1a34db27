/*
 * Starts an activity under the request code the registry assigned to this launcher's key, so its
 * result comes back through the registry's dispatch. The contract argument is not kept.
 */
package launch;

import android.content.Intent;

import contracts.ActivityResultContract;
import registry.ActivityResultRegistry;

/** Starts an activity for a result under its key's request code. */
public class ResultLauncher {
    public final ActivityResultRegistry registry;
    public final String key;

    public ResultLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
    }

    public void launch(Intent intent) {
        // registerKey must have run for this key first, or the lookup yields null and unboxing it
        // throws.
        registry.activity.startActivityForResult(intent, (Integer) registry.keyToRc.get(key));
    }
}
