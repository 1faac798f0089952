/*
 * Bound function reference that takes a Boolean. It writes the Boolean to the
 * "screentime_use_day_boundary" preference and has the receiver host refresh its state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * SyncSettingsHost::setUseDayBoundary of the screen time day screen, moved here from
 * ScreenTimeInvoker (kind 26) as the rest of that merged class does not build yet: whether the
 * section's days start at the stored hour rather than midnight.
 */
public final class DayBoundaryToggle extends FunctionReferenceImpl implements Function1 {
    public DayBoundaryToggle(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
            // The argument must be a non-null Boolean, or unboxing throws.
            boolean enabled = (Boolean) value;
            // receiver is the bound object given to the constructor. Any type other than
            // SyncSettingsHost fails this cast.
            SyncSettingsHost host = (SyncSettingsHost) this.receiver;
            // Persisted first; the section's state is then read again, the day start with it.
            host.store.appState.preferences.edit().putBoolean("screentime_use_day_boundary", enabled).apply();
            host.notifyChanged();
            return Unit.INSTANCE;
    }
}
