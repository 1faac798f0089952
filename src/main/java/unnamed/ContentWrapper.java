/*
 * A composable wrapper that either skips or runs the content it holds.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas that run a wrapped content, one class switched on kind: 3 the content of UiComponents.ColoredContainer inside its provider.
 */
public final class ContentWrapper implements Function2 {
    public final Function2 content;
    public final byte kind;

    public ContentWrapper(Function2 content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        // The content is skipped only when the low two bits equal 2, meaning no input changed, and
        // the composer is skipping.
        if ((((Number) flags).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // The content gets fresh flags of 0 rather than this lambda's own flags.
            this.content.invoke(c, Integer.valueOf(0));
        }
        return Unit.INSTANCE;
    }
}
