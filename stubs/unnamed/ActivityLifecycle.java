package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Stand-in for the androidx.lifecycle.LifecycleRegistry that ComponentActivity keeps: the served
 * registry, whose current state is also kept in the field state, which the code reads directly.
 */
public final class ActivityLifecycle extends LifecycleRegistry {
    /**
     * Kept equal to getCurrentState() only through the two setters overridden below.
     */
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public ActivityLifecycle(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void setCurrentState(Lifecycle.State state) {
        super.setCurrentState(state);
        this.state = getCurrentState();
    }

    @Override
    public void handleLifecycleEvent(Lifecycle.Event event) {
        super.handleLifecycleEvent(event);
        this.state = getCurrentState();
    }
}
