package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for androidx.compose.ui.ComposedModifierKt: composed modifiers and their
 * materialization by the layout that uses them.
 */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    /** Modifier.composed(inspectorInfo, factory). */
    public static Modifier composed(Modifier modifier, Function1 inspectorInfo, Function3 factory) {
        return modifier.then(new ComposedModifier(inspectorInfo, factory));
    }

    /** Replaces each composed element by what its factory makes here. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        if (modifier.all(element -> !(element instanceof ComposedModifier))) {
            return modifier;
        }
        composer.startReplaceGroup(1219399079);
        Modifier result = (Modifier) modifier.foldIn(EmptyModifier.INSTANCE, (acc, element) -> {
            Modifier next;
            if (element instanceof ComposedModifier) {
                Modifier made = (Modifier) ((ComposedModifier) element).factory.invoke(EmptyModifier.INSTANCE, composer, Integer.valueOf(0));
                next = materialize(composer, made);
            } else {
                next = (Modifier) element;
            }
            return ((Modifier) acc).then(next);
        });
        composer.endReplaceGroup();
        return result;
    }
}
