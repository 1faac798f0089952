/*
 * Names the three outcomes a migration run can report about the encrypted preferences.
 */
package unnamed;

/**
 * State of the encrypted preferences after a migration run: READY, NEEDS_REENTRY when stored
 * secrets were lost and must be typed again, UNAVAILABLE when the key store could not be used.
 */
public enum MigrationStatus {
    READY,
    NEEDS_REENTRY,
    UNAVAILABLE
}
