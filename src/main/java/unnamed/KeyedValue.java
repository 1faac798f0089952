/*
 * Immutable pairing of a KeyDescriptor with a value of any type.
 */
package unnamed;

public final class KeyedValue {
    public final KeyDescriptor key;
    public final Object value;

    public KeyedValue(KeyDescriptor keyDescriptor, Object obj) {
        this.key = keyDescriptor;
        this.value = obj;
    }
}
