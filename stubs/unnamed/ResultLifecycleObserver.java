package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the observer that ActivityResultRegistry.register adds to the owner's lifecycle:
 * from ON_START the key's results go to callback (a result that came while stopped is handed over
 * then), from ON_STOP they wait, and ON_DESTROY unregisters the key.
 */
public final class ResultLifecycleObserver implements LifecycleEventObserver {
    public final ResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final HealthPermissionContract contract;

    public ResultLifecycleObserver(ResultRegistry registry, String key, ActivityResultCallback callback, HealthPermissionContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            this.registry.keyToCallback.put(this.key, this);
            ActivityResult pending = (ActivityResult) this.registry.pendingResults.remove(this.key);
            if (pending != null) {
                this.callback.onActivityResult(this.contract.parseResult(pending.getResultCode(), pending.getData()));
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            this.registry.keyToCallback.remove(this.key);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            this.registry.unregister(this.key);
        }
    }
}
