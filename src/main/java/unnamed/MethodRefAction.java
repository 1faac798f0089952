/*
 * When invoked with no arguments, runs one of two actions on the bound receiver, chosen by kind,
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound references of the screen time home's refused prompt (missing from the source; written from
 * its caller, ScreenTimeSection.SecretsBanner): kind 11 is SyncSettingsHost::retryRefused, kind 12
 * SyncSettingsHost::dismissRefused.
 */
public final class MethodRefAction extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public MethodRefAction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 11 reaches dismissRefused, not only 12.
        if (this.kind == 11) {
            ((SyncSettingsHost) this.receiver).retryRefused();
        } else {
            ((SyncSettingsHost) this.receiver).dismissRefused();
        }
        return Unit.INSTANCE;
    }
}
