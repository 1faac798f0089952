package unnamed;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a method of no arguments (Kotlin's `receiver::name`); kind 11 is
 * SettingsStore::removeMqtt, kind 2 SettingsStore::requestHistoryPermission, kind 9
 * SyncSettingsHost::requestUsageAccess, kind 29 UrlUtils::newId (a new id).
 */
public final class MethodReference extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 29) {
            // UrlUtils::newId (ReceiverDispatch's default kind, moved here).
            ((UrlUtils) this.receiver).getClass();
            String string = UUID.randomUUID().toString();
            string.getClass();
            return string;
        }
        if (this.kind == 2) {
            ((SettingsStore) this.receiver).requestHistoryPermission();
        } else if (this.kind == 9) {
            ((SyncSettingsHost) this.receiver).requestUsageAccess();
        } else {
            ((SettingsStore) this.receiver).removeMqtt();
        }
        return Unit.INSTANCE;
    }
}
