/*
 * Splits each packed position into its two floats and feeds them, with the same time, to the x and
 * y trackers.
 */
package unnamed;

/**
 * The recent positions of a pointer, one axis tracker for x (primary) and one for y (secondary),
 * and the time of the last event.
 */
public final class PlanarVelocityTracker {
    public final AxisVelocityTracker primaryAxis = new AxisVelocityTracker();
    public final AxisVelocityTracker secondaryAxis = new AxisVelocityTracker();
    public long lastEventTime;

    // position is an Offset packed in a long: x float bits high, y float bits low.
    public final void addPosition(long timeMillis, long position) {
        // The shift keeps the high 32 bits for x, and the int cast keeps the low 32 bits for y.
        // For example, 0x3F800000_40000000 gives x 1.0 and y 2.0.
        this.primaryAxis.addDataPoint(timeMillis, Float.intBitsToFloat((int) (position >> 32)));
        this.secondaryAxis.addDataPoint(timeMillis, Float.intBitsToFloat((int) position));
    }
}
