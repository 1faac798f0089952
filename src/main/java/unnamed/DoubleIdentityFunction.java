package unnamed;

public final class DoubleIdentityFunction implements UnaryFunction {
    @Override
    public final Object invoke(Object value) {
        Double dValue = (Double) value;
        // Unboxing throws on null; the value itself is returned unchanged.
        dValue.doubleValue();
        return dValue;
    }
}
