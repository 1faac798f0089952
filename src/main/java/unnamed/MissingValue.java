/*
 * The single StoredValue that read returns when no string is stored under the key.
 */
package unnamed;

/**
 * No value is stored under the key.
 */
public final class MissingValue extends StoredValue {
    public static final MissingValue INSTANCE = new MissingValue();

    private MissingValue() {
    }
}
