/*
 * Holds the arguments of one ColoredContainer call so the composer can run it again by itself when
 * its scope is invalidated.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of UiComponents.ColoredContainer with the arguments it was called with.
 */
public final class ColoredContainerUpdate implements Function2 {
    public final Modifier modifier;
    public final long containerColor;
    public final Function2 content;
    public final int changed;

    public ColoredContainerUpdate(Modifier modifier, long containerColor, Function2 content, int changed) {
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // OR-ing 1 into the kept flags marks the rerun as forced, so ColoredContainer does not
        // skip as though its arguments were unchanged.
        UiComponents.ColoredContainer(this.modifier, this.containerColor, this.content, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
