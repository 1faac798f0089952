package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx.compose.ui.semantics.SemanticsModifierKt: Modifier.semantics and
 * Modifier.clearAndSetSemantics (the node's own properties replace its children's).
 */
public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return modifier.then(new SemanticsElement(mergeDescendants, properties));
    }

    public static Modifier clearAndSetSemantics(Modifier modifier, Function1 properties) {
        // Unlike Compose's own clearing element, this only sets mergeDescendants to true and marks
        // nothing as cleared.
        return modifier.then(new SemanticsElement(true, properties));
    }
}
