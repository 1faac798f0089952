package unnamed;

/**
 * The outcome of reading one encrypted preference: MigratedValue with the decrypted text,
 * MissingValue when the key is absent, or FailedValue with the exception that stopped the read.
 */
public abstract class StoredValue {
}
