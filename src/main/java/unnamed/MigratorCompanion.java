package unnamed;

/**
 * The companion object of PreferencesMigrator.
 */
public final class MigratorCompanion {
}
