package unnamed;

import com.calvatec.lifedashboard.ServerTrust;

import java.util.LinkedHashMap;

/**
 * The host the settings screens hand their switches (missing from the source; written from its
 * callers, which read the settings store from it).
 */
public final class ConnectionSettingsHost {
    public final SettingsStore settings;

    public ConnectionSettingsHost(SettingsStore settings) {
        this.settings = settings;
    }

    /** Saves trust for host (the server certificates screen), then shows the settings as saved. */
    public final void setServerTrust(String host, ServerTrust trust) {
        LinkedHashMap<String, ServerTrust> saved = new LinkedHashMap<>(this.settings.environment.appState.getCustomHeaders());
        saved.put(host, trust);
        this.settings.environment.saveServerTrust(saved);
        this.settings.reloadSettings();
    }
}
