package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart of UiComponents.TopBarWithBack with the arguments it was called with.
 */
public final class TopBarWithBackUpdate implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final Function0 onBack;
    public final Function3 extraContent;
    public final int changed;

    public TopBarWithBackUpdate(String title, Modifier modifier, Function0 onBack, Function3 extraContent, int changed) {
        this.title = title;
        this.modifier = modifier;
        this.onBack = onBack;
        this.extraContent = extraContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        UiComponents.TopBarWithBack(this.title, this.modifier, this.onBack, this.extraContent, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
