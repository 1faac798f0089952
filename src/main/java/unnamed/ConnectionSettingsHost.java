package unnamed;

/**
 * The host the settings screens hand their switches (missing from the source; written from its
 * callers, which read the settings store from it).
 */
public final class ConnectionSettingsHost {
    public final SettingsStore settings;

    public ConnectionSettingsHost(SettingsStore settings) {
        this.settings = settings;
    }
}
