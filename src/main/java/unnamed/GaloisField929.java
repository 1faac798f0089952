/*
 * Builds exponent and logarithm tables for arithmetic modulo the prime 929, so multiplication and
 * inversion become lookups with exponents taken modulo 928.
 */
package unnamed;

// GF(929), with generator 3.
public final class GaloisField929 {

    public static final GaloisField929 INSTANCE = new GaloisField929();

    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];
    public final Polynomial zero;
    public final Polynomial one;

    public GaloisField929() {
        int x = 1;
        for (int i = 0; i < 929; i++) {
            this.expTable[i] = x;
            x = (x * 3) % 929;
        }
        // Stops at 927 because expTable[928] is 3^928, which is 1 again, and would overwrite
        // logTable[1] with 928.
        for (int i = 0; i < 928; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new Polynomial(this, new int[]{0});
        this.one = new Polynomial(this, new int[]{1});
    }

    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int inverse(int element) {
        if (element == 0) {
            throw new ArithmeticException();
        }
        // Negating the exponent modulo 928 inverts: for 3, logTable gives 1 and expTable[927] is
        // 310, since 3 × 310 = 930 ≡ 1.
        return this.expTable[928 - this.logTable[element]];
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return this.expTable[(this.logTable[a] + this.logTable[b]) % 928];
    }
}
