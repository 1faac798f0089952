/*
 * Enumerates the three consent states a value can hold: Yes, No, NotInitialized.
 */
package unnamed;

public enum ConsentStatus {
    Yes,
    No,
    NotInitialized
}
