/*
 * A bound function reference to a SyncSettingsHost, routed by opId: 24 passes the value as an
 * AppFilterMode to setAppFilterMode, and every other opId passes it as a String to
 * toggleFilteredApp. invoke reads the receiver given to the superclass, so it must be a
 * SyncSettingsHost.
 */
package unnamed;

import com.calvatec.lifedashboard.AppFilterMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The app filter's bound references of the screen time apps screen (kinds 24 and 25 of
 * ScreenTimeInvoker, moved here as the rest of that merged class does not build yet): kind 24 is
 * SyncSettingsHost::setAppFilterMode, kind 25 SyncSettingsHost::toggleFilteredApp.
 */
public final class AppFilterActions extends FunctionReferenceImpl implements Function1 {
    public final byte opId;

    public AppFilterActions(int arity, Object receiver, Class owner, String name, String signature, int flags, byte opId) {
        super(arity, receiver, owner, name, signature, flags);
        this.opId = opId;
    }

    @Override
    public final Object invoke(Object value) {
        SyncSettingsHost host = (SyncSettingsHost) this.receiver;
        if (this.opId == 24) {
            host.setAppFilterMode((AppFilterMode) value);
        } else {
            host.toggleFilteredApp((String) value);
        }
        return Unit.INSTANCE;
    }
}
