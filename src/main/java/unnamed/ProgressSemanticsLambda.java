/*
 * Writes description into the contentDescription of each semantics configuration it is applied to,
 * replacing any value already there.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The semantics of the backfill progress bar (kind 0): its accessibility text. */
public final class ProgressSemanticsLambda implements Function1 {
    public final String description;
    public final byte kind;

    public ProgressSemanticsLambda(String description, byte kind) {
        this.description = description;
        this.kind = kind;
    }

    /**
     * The argument must be a SemanticsConfiguration, or the cast throws.
     */
    @Override
    public final Object invoke(Object properties) {
        ((SemanticsConfiguration) properties).contentDescription = this.description;
        return Unit.INSTANCE;
    }
}
