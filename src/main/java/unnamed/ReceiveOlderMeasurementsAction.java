/*
 * A bound function reference whose receiver is a SettingsStore. invoke writes the flag to the
 * store's shared preferences, then swaps the settings state flow for a copy carrying the receive
 * settings read back from the store.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * SettingsStore::setReceiveOlderMeasurements (kind 21 of ScreenTimeInvoker, moved here as the rest
 * of that merged class does not build yet): stores whether older measurements are received and
 * shows the receive settings read back.
 */
public final class ReceiveOlderMeasurementsAction extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity is 1 and the receiver is bound here; invoke reads the receiver as the SettingsStore to
     * act on.
     */
    public ReceiveOlderMeasurementsAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
         {
            // Unboxing throws for a null value, so the caller must pass a Boolean.
            boolean enabled = (Boolean) value;
            SettingsStore settings = (SettingsStore) this.receiver;
            PreferenceSettingsStore store = settings.environment;
            // The preference is written with apply, asynchronously, before the in-memory state is
            // updated.
            SharedPreferences.Editor editor = store.appState.prefs.edit();
            editor.putBoolean("receive_older_measurements", enabled);
            // apply updates the in-memory preferences at once and writes the file later, so a read
            // from the same preferences right after this sees the new flag.
            editor.apply();
            MutableStateFlow state = settings.state;
            Object current;
            // Retries compareAndSet until no concurrent writer changed the state in between; the
            // copy recomputes from the latest value on each attempt.
            while (!state.compareAndSet(current = state.getValue(),
                  SettingsState.copy((SettingsState) current, null, null, null, null, 0, false, false, false, false, null, null, null,
                  false, 0, false, false, null, false, false, false, false, false, null, false, false, false,
                  null, null, null, null, null, null, null, null, false, null, null, store.appState.getReceiveSettings(), null, null,
                  null, -1, 479))) {
            }
            return Unit.INSTANCE;
         }
    }
}
