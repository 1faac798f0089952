/*
 * Applies a power curve to a double after clamping negatives to 0: kind 0 takes the exponent-th
 * root, and any other kind raises to the exponent.
 */
package unnamed;

public final class PowerInterpolator implements DoubleTransform {
    public final byte kind;
    public final double exponent;

    public PowerInterpolator(double d, byte b) {
        this.kind = b;
        this.exponent = d;
    }

    @Override // unnamed.DoubleTransform
    public final double transform(double d) {
        switch (this.kind) {
            case 0:
                double d2 = this.exponent;
                if (d < 0.0d) {
                    d = 0.0d;
                }
                // Example with exponent 2: input 9 gives 3 here and 81 in the other branch; input
                // -4 gives 0 in both.
                return Math.pow(d, 1.0d / d2);
            default:
                double d3 = this.exponent;
                if (d < 0.0d) {
                    d = 0.0d;
                }
                return Math.pow(d, d3);
        }
    }
}
