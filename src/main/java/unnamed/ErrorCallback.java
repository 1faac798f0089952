/*
 * A semantics block that, when run on a ScopeBuilder, writes its text as the content description
 * of the node being built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The semantics blocks that give a node its spoken description (the payload's copy and share
 * buttons, 19 and 20, and the payload text, 17): each sets the content description to its text.
 */
public final class ErrorCallback implements Function1 {
    public final String text;
    public final byte kind;

    public ErrorCallback(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ((ScopeBuilder) value).set(PropertyKeys.contentDescriptionKey, this.text);
        return Unit.INSTANCE;
    }
}
