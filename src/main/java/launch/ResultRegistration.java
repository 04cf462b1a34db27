/*
 * Ties a launcher key's callback to a lifecycle. It is put in the registry's callback map when the
 * owner is created and removed when the owner is destroyed. Results dispatched in between reach
 * the callback, parsed by the kept contract.
 */
package launch;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import contracts.ActivityResultContract;
import registry.ActivityResultRegistry;
import result.ResultCallback;

/** Keeps the key's callback in the registry from ON_CREATE until ON_DESTROY. */
public class ResultRegistration implements LifecycleEventObserver {
    public final ActivityResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final ActivityResultContract contract;

    public ResultRegistration(ActivityResultRegistry registry, String key, ResultCallback callback, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Putting under the key replaces any earlier registration for the same key.
            registry.keyToCallbacks.put(key, this);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // After removal, a result for this key is still counted as handled by dispatchResult,
            // but no callback runs.
            registry.keyToCallbacks.remove(key);
        }
    }
}
