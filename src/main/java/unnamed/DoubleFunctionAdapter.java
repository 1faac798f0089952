/*
 * Wraps a wp1 so it can be invoked with any Number, converting the argument with doubleValue
 * first; a non-Number argument throws ClassCastException. equals accepts any object that is both a
 * NumberListener and a br1 and compares the functions returned by a(), and hashCode follows the
 * wrapped function.
 */
package unnamed;

public final class DoubleFunctionAdapter implements NumberListener, br1 {
    public final wp1 function;

    public DoubleFunctionAdapter(wp1 function) {
        this.function = function;
    }

    @Override
    public final lq1 a() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof NumberListener) && (obj instanceof br1)) {
            return this.function.equals(((br1) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final Object invoke(Object p0) {
        return this.function.invoke(((Number) p0).doubleValue());
    }
}
