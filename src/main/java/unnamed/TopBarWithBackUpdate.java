/*
 * Restart callback that re-invokes UiComponents.TopBarWithBack with the title, modifier, back
 * action and content lambda captured at construction, once the runtime hands it a composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart of UiComponents.TopBarWithBack with the arguments it was called with
 * (ComposeRecomposeLambda's kind 2, moved here whole).
 */
public final class TopBarWithBackUpdate implements Function2 {
    public final Object content;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * The caller's original changed flags; invoke sets the lowest bit on them before they go
     * through updateChangedFlags.
     */
    public final int flags;

    /**
     * Kind 2: the top bar with a back button.
     */
    public TopBarWithBackUpdate(String secondArg, Modifier firstArg, Function0 content, Function3 thirdArg, int flags) {
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.content = content;
        this.thirdArg = thirdArg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        String title = (String)this.secondArg;
        // This holds the Modifier passed as the bar's second argument, whatever the local name
        // suggests.
        Modifier valueFunction = (Modifier)this.firstArg;
        Function0 callback = (Function0)this.content;
        Function3 contentLambda = (Function3)this.thirdArg;
        Composer uiComposer = (Composer)composer;
        ((Integer)changed).getClass();
        UiComponents.TopBarWithBack(title, valueFunction, callback, contentLambda, uiComposer, ComposeFlags.updateChangedFlags(flags | 1));
        return unit;
    }
}
