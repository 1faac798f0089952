/*
 * Carries the plaintext read back from an encrypted preference; a null value fails at construction
 * with a NullPointerException.
 */
package unnamed;

/**
 * An encrypted preference that decrypted to value.
 */
public final class MigratedValue extends StoredValue {
    public final String value;

    public MigratedValue(String value) {
        value.getClass();
        this.value = value;
    }
}
