/*
 * Function reference to the no-argument ColumnElement constructor; the shared INSTANCE builds a
 * new ColumnElement on every invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConstructorReference
extends FunctionReferenceImpl
implements Function0 {
    public static final ConstructorReference INSTANCE = new ConstructorReference(0, ColumnElement.class, "<init>", "<init>()V", 0);

    public ConstructorReference(int i, Class owner, String name, String signature, int flags) {
        super(i, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new ColumnElement();
    }
}
