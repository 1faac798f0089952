/*
 * Bundles what a migration run produced: the source for further reads and writes, the resulting
 * status, and the raw preferences if there are any.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * What a migration run leaves: the source that reads and writes the encrypted values, the status,
 * and the raw encrypted preferences, which are null when the store is unavailable.
 */
public final class MigrationResult {
    public final MigrationSource source;
    public final MigrationStatus availability;
    public final SharedPreferences preferences;

    public MigrationResult(MigrationSource source, MigrationStatus availability, SharedPreferences preferences) {
        // source and availability must not be null, but preferences may be.
        source.getClass();
        availability.getClass();
        this.source = source;
        this.availability = availability;
        this.preferences = preferences;
    }
}
