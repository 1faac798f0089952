/*
 * Wraps one string; as equals is not overridden, instances compare by identity.
 */
package unnamed;

public final class NamedValue {
    public final String value;

    public NamedValue(String value) {
        this.value = value;
    }
}
