package unnamed;

public abstract class ZeroConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        // created during class initialisation and not kept
        new IntSet(0);
    }
}
