package unnamed;

/**
 * Stand-in for androidx.glance.unit.Dimension.Dp: a fixed size in dp.
 */
public final class DpDimension {
    public final float dp;

    public DpDimension(float dp) {
        this.dp = dp;
    }
}
