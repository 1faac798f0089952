/*
 * Keeps the last 20 (time, position) samples of one axis in a fixed ring, and each new sample
 * overwrites the oldest one.
 */
package unnamed;

/**
 * The recent positions of a pointer along one axis, as (time, position) samples in a ring of 20:
 * index is the slot of the newest sample.
 */
public final class AxisVelocityTracker {
    public final Sample[] samples = new Sample[20];
    public int index;

    public final void addDataPoint(long timeMillis, float position) {
        // index moves before the write, so the first sample lands in slot 1, the twentieth wraps
        // to slot 0, and the twenty-first replaces slot 1.
        this.index = (this.index + 1) % this.samples.length;
        this.samples[this.index] = new Sample(timeMillis, position);
    }

    public static final class Sample {
        public final long timeMillis;
        public final float position;

        public Sample(long timeMillis, float position) {
            this.timeMillis = timeMillis;
            this.position = position;
        }
    }
}
