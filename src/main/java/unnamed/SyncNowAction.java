/*
 * A no-argument function reference bound to a SettingsStore that starts a manual sync when
 * invoked. `invoke` reads the store's current state. While isRefreshing is false, it launches
 * SyncNowCoroutine in the view model scope, so the work is cancelled when that scope is.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * SettingsStore::syncNow (kind 12 of ReceiverDispatch, moved here as the rest of that merged class
 * does not build yet): unless a sync is running, runs one in the store's scope (SyncNowCoroutine).
 */
public final class SyncNowAction extends FunctionReferenceImpl implements Function0 {
    /**
     * The receiver given here must be a SettingsStore, because invoke casts it to one.
     */
    public SyncNowAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        // Unit is returned whether or not a sync was launched.
        Unit unit = Unit.INSTANCE;
        Object target = this.receiver;
        {
                SettingsStore store = (SettingsStore) target;
                if (!((SettingsState) store.state.getValue()).isRefreshing) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(store), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncNowCoroutine(store, null));
                }
                return unit;
        }
    }
}
