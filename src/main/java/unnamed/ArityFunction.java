/*
 * Base for function objects with a fixed arity, reported through FunctionBase and printed via
 * Kotlin reflection's lambda rendering.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class ArityFunction implements FunctionBase, Serializable {
    public final byte arity;

    public ArityFunction(int arity) {
        // Stored as a byte, so only arities from -128 to 127 come back unchanged from getArity.
        this.arity = (byte) arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        return Reflection.renderLambdaToString(this);
    }
}
