/*
 * Returns its argument unchanged after requiring it to be a non-null Double.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DoubleIdentityFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        Double dValue = (Double) value;
        dValue.doubleValue();
        return dValue;
    }
}
