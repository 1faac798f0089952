/*
 * Semantics callback that writes the captured text into the receiver's contentDescription each
 * time it runs, replacing any earlier value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Semantics block (kind 6 of its merged lambda): sets the content description to the text. */
public final class SemanticsSetter implements Function1 {
    public final String text;
    public final byte kind;

    public SemanticsSetter(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        ((SemanticsConfiguration) receiver).contentDescription = this.text;
        return Unit.INSTANCE;
    }
}
