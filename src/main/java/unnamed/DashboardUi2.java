package unnamed;

public abstract class DashboardUi2 {
    // The int in the high 32 bits of a long, the low bits zero.
    public static long packHighBits(int value) {
        return ((long) value) << 32;
    }
}
