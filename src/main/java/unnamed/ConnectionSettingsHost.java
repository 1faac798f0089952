/*
 * Setters that write one connection setting to the shared preferences and then refresh the
 * settings state the screens observe. When a sync host was given, they also tell it to re-read.
 * Each setter writes first and notifies second, so listeners see the saved value. The one-argument
 * constructor leaves syncHost null, which makes syncChanged do nothing.
 */
package unnamed;

import android.content.SharedPreferences;

import com.calvatec.lifedashboard.ServerTrust;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The host the settings screens hand their switches (missing from the source; written from its
 * callers, which read the settings store from it). The connection settings are shared by both
 * sections: what the advanced screen saves is read again by the screen time section's view model
 * (syncHost) when the host has one.
 */
public final class ConnectionSettingsHost {
    public final SettingsStore settings;
    public final SyncSettingsHost syncHost;

    public ConnectionSettingsHost(SettingsStore settings) {
        this(settings, null);
    }

    public ConnectionSettingsHost(SettingsStore settings, SyncSettingsHost syncHost) {
        this.settings = settings;
        this.syncHost = syncHost;
    }

    /** Allow plain http webhooks (as ReceiverFunction kind 5 bound it): saved, then shown by both sections. */
    public final void setAllowHttpWebhooks(boolean enabled) {
        this.settings.setBackgroundEnabled(enabled);
        syncChanged();
    }

    /**
     * The alias of the client certificate that webhook deliveries present (as ReceiverFunction kind
     * 6 bound it): saved first, then the state of both sections shows it; a null alias removes it.
     */
    public final void setClientCertAlias(String alias) {
        SettingsStore settings = this.settings;
        // apply() finishes the disk write later, but the state flow below is updated in memory at
        // once, so the screen shows the new alias without waiting.
        settings.environment.appState.preferences.edit().putString("client_cert_alias", alias).apply();
        MutableStateFlow state = settings.stateFlow;
        Object current;
        // A compare-and-set loop: when another writer replaces the state between getValue and
        // compareAndSet, the copy is rebuilt from the newer state, so no concurrent change is
        // lost.
        do {
            current = state.getValue();
        } while (!state.compareAndSet(current, SettingsState.copy((SettingsState) current, null, null, null, null, 0, false, false, false, false, alias, null, null, false, 0, false, false, null, false, false, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, -513, 511)));
        syncChanged();
    }

    /**
     * The phone's name in what is sent (MqttSession.getDeviceName, the model when it is blank):
     * kept trimmed, a blank name removed, then the settings read again.
     */
    public final void setPhoneName(String name) {
        // A null name is treated like an empty one. "  Pixel  " is saved as "Pixel", and "   "
        // trims to empty and removes the key.
        String trimmed = name == null ? "" : StringsKt.trim(name).toString();
        SharedPreferences.Editor editor = this.settings.environment.appState.preferences.edit();
        (trimmed.length() == 0 ? editor.remove("phone_name") : editor.putString("phone_name", trimmed)).apply();
        // apply() updates the in-memory preferences at once, so this reload already sees the
        // change while the disk write is still pending.
        this.settings.reloadSettings();
        syncChanged();
    }

    /**
     * Only the sync host is told. Without one, the change shows only through this host's settings
     * state.
     */
    private void syncChanged() {
        if (this.syncHost != null) {
            this.syncHost.notifyChanged();
        }
    }

    /** Saves trust for host (the server certificates screen), then shows the settings as saved. */
    public final void setServerTrust(String host, ServerTrust trust) {
        // The saved map is copied before the put, so saveServerTrust receives the full map: an
        // existing entry for host is replaced in its old position and the other entries keep their
        // order.
        LinkedHashMap<String, ServerTrust> saved = new LinkedHashMap<>(this.settings.environment.appState.getCustomHeaders());
        saved.put(host, trust);
        this.settings.environment.saveServerTrust(saved);
        this.settings.reloadSettings();
    }
}
