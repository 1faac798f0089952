package unnamed;

/**
 * The companion object of SettingsStore (SettingsStore.companion).
 */
public final class SyncCompanion {
}
