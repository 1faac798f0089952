package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.ui.Modifier (the code also calls it UiModifier, ModifierChain): an
 * ordered chain of elements that decorate a layout node. EmptyModifier.INSTANCE is the empty
 * chain (Modifier.Companion).
 */
public interface Modifier {
    /** Folds the elements from the outermost to the innermost. */
    Object foldIn(Object initial, Function2 operation);

    /** Folds the elements from the innermost to the outermost. */
    Object foldOut(Object initial, Function2 operation);

    boolean any(Function1 predicate);

    boolean all(Function1 predicate);

    /** This chain followed by the other (the other is inside this). */
    default Modifier then(Modifier other) {
        return other == EmptyModifier.INSTANCE ? this : new CombinedModifier(this, other);
    }
}
