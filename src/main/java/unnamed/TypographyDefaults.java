/*
 * Re-exposes eight text styles and a shape from TypographyTokens as constants, read once at class
 * initialization.
 */
package unnamed;

public abstract class TypographyDefaults {
    public static final TextStyle styleOne = TypographyTokens.styleOne;
    public static final TextStyle styleTwo = TypographyTokens.styleTwo;
    public static final TextStyle styleThree = TypographyTokens.styleThree;
    public static final TextStyle styleFour = TypographyTokens.styleFour;
    public static final TextStyle styleFive = TypographyTokens.styleFive;
    public static final TextStyle styleSix = TypographyTokens.styleSix;
    public static final TextStyle styleSeven = TypographyTokens.styleSeven;
    public static final TextStyle styleEight = TypographyTokens.styleEight;
    public static final Shape shape = TypographyTokens.shape;

    static {
        float f = 100;
        // With f at 100, neither 0 > 100 nor 100 > 100 holds, so the range check passes and
        // nothing is thrown.
        if (0.0f > f || f > f) {
            RangeChecks.fail("The percent should be in the range of [0, 100]");
        }
    }
}
