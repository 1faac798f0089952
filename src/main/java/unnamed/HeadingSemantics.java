/*
 * Sets heading on the SemanticsConfiguration it is given and returns Unit. The receiver must be a
 * SemanticsConfiguration, or the cast throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Semantics block (kind 14 of its merged lambda): marks the text as a heading. */
public final class HeadingSemantics implements Function1 {
    public final byte kind;

    public HeadingSemantics(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        ((SemanticsConfiguration) receiver).heading = true;
        return Unit.INSTANCE;
    }
}
