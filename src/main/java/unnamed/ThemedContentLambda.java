/*
 * Re-runs the themed-content composable with its saved arguments when its scope is invalidated.
 * The composer comes from the call and the incoming flags are ignored. The saved changed bits are
 * OR'd with 1 and passed through updateChangedFlags, so the re-run isn't skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of AppTheme.ThemedContent (kind 1) with the arguments it was called with. */
public final class ThemedContentLambda implements Function2 {
    public final boolean darkTheme;
    public final ComposeLambda content;
    public final int changed;
    public final byte kind;

    public ThemedContentLambda(boolean darkTheme, ComposeLambda content, int changed, byte kind) {
        this.darkTheme = darkTheme;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        AppTheme.ThemedContent(this.darkTheme, this.content, (Composer) composer, Composer.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
