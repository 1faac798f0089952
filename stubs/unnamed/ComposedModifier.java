package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for androidx.compose.ui.ComposedModifier: an element that is made in composition, by
 * its factory, when a layout materializes its modifier.
 */
public class ComposedModifier implements ElementModifier {
    /**
     * Just stored; Compose's class passes this to InspectorValueInfo.
     */
    public final Function1 inspectorInfo;
    /** (Modifier, Composer, changed) -> Modifier. */
    public final Function3 factory;

    public ComposedModifier(Function1 inspectorInfo, Function3 factory) {
        this.inspectorInfo = inspectorInfo;
        this.factory = factory;
    }
}
