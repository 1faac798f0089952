package unnamed;

/**
 * Stand-in for androidx.compose.foundation.layout.RowScopeInstance.weight$default as the code
 * calls it: Modifier.weight(1f), the child takes the width the other children leave (and fills
 * it).
 */
public final class ModifierDefaults {
    private ModifierDefaults() {
    }

    public static Modifier fillRemaining() {
        return EmptyModifier.INSTANCE.then(new BackfillModifierElement(1.0F, true));
    }
}
