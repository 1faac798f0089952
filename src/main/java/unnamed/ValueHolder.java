/*
 * Holds one HeldState in a final field.
 */
package unnamed;

public final class ValueHolder {
    public final HeldState value;

    public ValueHolder(HeldState value) {
        this.value = value;
    }
}
