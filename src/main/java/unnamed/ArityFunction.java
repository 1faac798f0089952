package unnamed;

import java.io.Serializable;

public abstract class ArityFunction implements FunctionWithArity, Serializable {
    public final byte arity;

    public ArityFunction(int arity) {
        this.arity = (byte) arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        ReflectionSupport.instance.getClass();
        return LambdaFormatter.format(this);
    }
}
