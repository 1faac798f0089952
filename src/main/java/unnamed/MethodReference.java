package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a method of no arguments (Kotlin's `receiver::name`); kind 11 is
 * SettingsStore::removeMqtt, kind 2 SettingsStore::requestHistoryPermission, kind 9
 * SyncSettingsHost::requestUsageAccess; kinds 15 to 18 are the health home's
 * SettingsStore::requestPermissions, ::dismissSecretsLost, ::runPendingAction and
 * ::clearPendingAction.
 */
public final class MethodReference extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 2) {
            ((SettingsStore) this.receiver).requestHistoryPermission();
        } else if (this.kind == 9) {
            ((SyncSettingsHost) this.receiver).requestUsageAccess();
        } else if (this.kind == 15) {
            ((SettingsStore) this.receiver).requestPermissions();
        } else if (this.kind == 16) {
            ((SettingsStore) this.receiver).dismissSecretsLost();
        } else if (this.kind == 17) {
            ((SettingsStore) this.receiver).runPendingAction();
        } else if (this.kind == 18) {
            ((SettingsStore) this.receiver).clearPendingAction();
        } else {
            ((SettingsStore) this.receiver).removeMqtt();
        }
        return Unit.INSTANCE;
    }
}
