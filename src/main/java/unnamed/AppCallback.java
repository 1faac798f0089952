/*
 * Defers a repeat of SettingsStore.onAppSelected for one app id until invoke runs. Store and id
 * are fixed at construction, and each invoke repeats the selection once more.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0: runs SettingsStore.onAppSelected again for the app (the action waiting behind the
 * confirm dialog after a failed save).
 */
public final class AppCallback implements Function0 {
    public final SettingsStore store;
    public final String appId;
    public final byte kind;

    public AppCallback(SettingsStore store, String appId, byte kind) {
        this.store = store;
        this.appId = appId;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.store.onAppSelected(this.appId);
        return Unit.INSTANCE;
    }
}
