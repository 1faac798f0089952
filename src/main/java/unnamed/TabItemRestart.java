/*
 * Holds the three arguments of one tab item call in first, second and third. On invoke it casts
 * them back to LDTab, Function1 and Modifier and calls tabItem with the composer it is given.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart of a tab item of the dashboard's tab row, moved here from ComposeDispatchLambda (kind
 * 21, where R8 had merged it with other bodies): composes CommonControls.tabItem again with the
 * same tab, select callback and modifier.
 */
public final class TabItemRestart implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public TabItemRestart(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        LDTab tab = (LDTab) this.first;
        Function1 onSelect = (Function1) this.second;
        Modifier tabModifier = (Modifier) this.third;
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // Whatever the caller sent, the changed value passed here is always updateChangedFlags(1).
        CommonControls.tabItem(tab, onSelect, tabModifier, composer, Composer.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
