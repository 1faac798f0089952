package unnamed;

/**
 * Stand-in for androidx.compose.foundation.layout.WindowInsetsSides: bits for the sides of a
 * WindowInsets (start and end resolve to left or right by the layout direction).
 */
public final class InsetSides {
    static final int ALLOW_LEFT_IN_LTR = 8;
    static final int ALLOW_RIGHT_IN_LTR = 4;
    static final int ALLOW_LEFT_IN_RTL = 2;
    static final int ALLOW_RIGHT_IN_RTL = 1;
    public static final int START = ALLOW_LEFT_IN_LTR | ALLOW_RIGHT_IN_RTL;
    public static final int END = ALLOW_RIGHT_IN_LTR | ALLOW_LEFT_IN_RTL;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;
    /** Horizontal: the left and right sides in both directions. */
    public static final int PADDING_SIDES = START | END;

    private InsetSides() {
    }
}
