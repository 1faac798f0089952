/*
 * One class serves several callbacks, and the kind byte chooses which. As a Function1 it either
 * forwards a switch value to a stored two-argument callback or saves the failure-notification
 * setting. As a Function0 it supplies an initial value. The kind is fixed at construction and
 * decides which fields are read, so first and second must hold the types that kind expects.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A switch's callback (missing from the source; written from its callers): kind 6 hands a
 * receive switch's metric and value on (ReceivePermissionRows); kind 0 (the
 * notification settings' switch, with the host and the settings state) keeps the new value of the
 * notification after failed deliveries in the preferences that the delivery code reads, and in
 * the settings store's state, which the screen shows. Made with the kind alone it is the first
 * value of a backup screen state (BackupScreens): kind 0 the encrypted text waiting for its
 * password, 1 the screen's message (both none), 2 the typed password (empty).
 */
public final class ToggleLambda implements Function1, Function0 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ToggleLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public ToggleLambda(byte kind) {
        this(null, null, kind);
    }

    @Override
    public final Object invoke() {
        // Only kind 2 yields the empty string; every other kind yields null.
        return this.kind == 2 ? "" : null;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 6) {
            // A receive switch (ReceivePermissionRows): the metric and its new value.
            ((Function2) this.first).invoke(this.second, value);
            return Unit.INSTANCE;
        }
        // Every kind other than 6 takes this path, so value must be a Boolean and first a
        // ConnectionSettingsHost, or the casts throw.
        boolean enabled = (Boolean) value;
        ConnectionSettingsHost host = (ConnectionSettingsHost) first;
        SettingsStore settings = host.settings;
        settings.environment.context.getSharedPreferences("life_dashboard_prefs", Context.MODE_PRIVATE).edit().putBoolean("failure_notifications_enabled", enabled).apply();
        MutableStateFlow state = settings.stateFlow;
        // Compare-and-set loop: if another writer changes the state between the read and the set,
        // the copy is rebuilt from the newer value and retried, so no concurrent update is lost.
        while (true) {
            Object current = state.getValue();
            // The -4097 mask replaces only the bit-12 field.
            if (state.compareAndSet(current, SettingsState.copy((SettingsState) current, null, null, null, null, 0, false, false, false, false, null, null, null, enabled, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -4097, 511))) {
                return Unit.INSTANCE;
            }
        }
    }
}
