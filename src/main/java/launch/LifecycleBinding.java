package launch;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/** A launcher key's lifecycle and the observers added to it. */
public class LifecycleBinding {
    public final Lifecycle lifecycle;
    public final ArrayList observers = new ArrayList();

    public LifecycleBinding(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
