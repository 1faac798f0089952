/*
 * Returns a new BackfillModifierElement built with 1.0f and true.
 */
package unnamed;

public interface DefaultSpecProvider {
    public static Modifier create() {
        return new BackfillModifierElement(1.0f, true);
    }
}
