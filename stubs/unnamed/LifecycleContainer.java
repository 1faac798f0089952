package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;

/**
 * Stand-in for androidx.activity.result.ActivityResultRegistry.LifecycleContainer: the lifecycle
 * a key was registered with and the observers added to it for that key.
 */
public final class LifecycleContainer {
    public final Lifecycle lifecycle;
    public final ArrayList observers = new ArrayList();

    public LifecycleContainer(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public final void clearObservers() {
        for (Object observer : this.observers) {
            this.lifecycle.removeObserver((LifecycleObserver) observer);
        }
        this.observers.clear();
    }
}
