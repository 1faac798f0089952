/*
 * Reloads the store's MQTT configuration and then notifies the host, as a suspend lambda. The kind
 * byte is carried into each copy by create, but both kinds run the same steps. invoke makes a
 * fresh copy for the given continuation and runs its body directly.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final SettingsStore store;
    public final SyncSettingsHost host;

    public SettingsSyncCoroutine(SettingsStore settingsStore, SyncSettingsHost syncSettingsHost, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.store = settingsStore;
        this.host = syncSettingsHost;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int kind = this.kind;
        SyncSettingsHost syncSettingsHost = this.host;
        SettingsStore settingsStore = this.store;
        switch (kind) {
            case 0:
                // The scope argument is not kept, since the body does not use it.
                return new SettingsSyncCoroutine(settingsStore, syncSettingsHost, continuation, (byte) 0);
            default:
                return new SettingsSyncCoroutine(settingsStore, syncSettingsHost, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                ((SettingsSyncCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                // The body has no suspension point, so the copy runs to completion and Unit is
                // returned.
                return unit;
            default:
                ((SettingsSyncCoroutine) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SyncSettingsHost syncSettingsHost = this.host;
        SettingsStore settingsStore = this.store;
        switch (kind) {
            case 0:
                // throwOnFailure rethrows when the resume value is a failed Result, so a failure
                // stops the lambda before the reload.
                ResultUtils.throwOnFailure(obj);
                // The host is notified only after the reload returns.
                settingsStore.reloadMqttConfig();
                syncSettingsHost.notifyChanged();
                return unit;
            default:
                ResultUtils.throwOnFailure(obj);
                settingsStore.reloadMqttConfig();
                syncSettingsHost.notifyChanged();
                return unit;
        }
    }
}
