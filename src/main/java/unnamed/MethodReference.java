/*
 * Dispatches a no-argument bound method reference by its kind byte. Kind 29 returns a fresh random
 * UUID string. Kinds 20 to 25 act directly on a SettingsStore and its state. The other kinds call
 * one named method on the receiver, and any unlisted kind ends at removeMqtt. Every branch except
 * kind 29 returns Unit.
 */
package unnamed;

import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A bound reference to a method of no arguments (Kotlin's `receiver::name`); kind 11 is
 * SettingsStore::removeMqtt, kind 2 SettingsStore::requestHistoryPermission, kind 9
 * SyncSettingsHost::requestUsageAccess; kinds 15 to 18 are the health home's
 * SettingsStore::requestPermissions, ::dismissSecretsLost, ::runPendingAction and
 * ::clearPendingAction; kinds 20 to 25 the permission prompts' buttons (below), kind 29
 * UrlUtils::newId (a new id).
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
        Object target = this.receiver;
        switch (this.kind) {
            // ReceiverDispatch kinds 20 to 25: the read permission prompt of a type category
            // (20 and 22 dismiss it, 21 asks for the permission) and the write permission prompt of
            // receive (23 and 25 dismiss it, 24 asks).
            case 20:
                ((SettingsStore) target).clearStatus();
                return Unit.INSTANCE;
            case 21: {
                SettingsStore store = (SettingsStore) target;
                // With no read prompt pending, nothing changes and Unit is returned.
                HealthRecordType healthRecordType = ((SettingsState) store.state.getValue()).readPermissionPrompt;
                if (healthRecordType != null) {
                    // The pending types are set before the state update, so they are in place when
                    // the request is emitted.
                    store.pendingReadTypes = SetsKt.setOf(healthRecordType);
                    // Retries compareAndSet until no other writer changed the state between the
                    // read and the write, and emits the request exactly once, after the update
                    // succeeds.
                    while (true) {
                        MutableStateFlow state = store.stateFlow;
                        Object value = state.getValue();
                        if (state.compareAndSet(value, SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -1, 510))) {
                            store.emitPermissionRequest(SetsKt.setOf(SettingsStore.toPermission(healthRecordType)));
                            return Unit.INSTANCE;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 22:
                ((SettingsStore) target).clearStatus();
                return Unit.INSTANCE;
            case 23:
                ((SettingsStore) target).clearDialog();
                return Unit.INSTANCE;
            case 24: {
                SettingsStore store = (SettingsStore) target;
                // Same pattern for the write prompt: with no pending metric, nothing changes.
                HealthMetric healthMetric = ((SettingsState) store.state.getValue()).writePermissionPrompt;
                if (healthMetric != null) {
                    // Stored before the state update and the emitted request, as in kind 21.
                    store.pendingWriteMetric = healthMetric;
                    while (true) {
                        MutableStateFlow state = store.stateFlow;
                        Object value = state.getValue();
                        if (state.compareAndSet(value, SettingsState.copy((SettingsState) value, null, null, null, null, 0, false, false, false, false, null, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -1, 383))) {
                            store.emitPermissionRequest(SetsKt.setOf(healthMetric.getWritePermission()));
                            return Unit.INSTANCE;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 25:
                ((SettingsStore) target).clearDialog();
                return Unit.INSTANCE;
            // Kinds not listed in the switch leave it and go to the method calls below.
            default:
                break;
        }
        // Any kind not matched here or in the switch, 11 included, ends in removeMqtt.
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
