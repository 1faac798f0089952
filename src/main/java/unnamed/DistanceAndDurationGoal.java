/*
 * Immutable goal that pairs a distance with a duration and passes the byte tag 3 to its parent.
 */
package unnamed;

import java.time.Duration;

public final class DistanceAndDurationGoal extends DashboardUi2 {

    public final DistanceValue distance;

    public final Duration duration;

    public DistanceAndDurationGoal(DistanceValue distance, Duration duration) {
        super((byte) 3);
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DistanceAndDurationGoal)) {
            return false;
        }
        DistanceAndDurationGoal distanceAndDurationGoal = (DistanceAndDurationGoal) obj;
        // Both fields must be non-null on this side, since each is compared with equals.
        return this.distance.equals(distanceAndDurationGoal.distance) && this.duration.equals(distanceAndDurationGoal.duration);
    }

    @Override
    public final int hashCode() {
        // Example: a distance hash of 2 and a duration hash of 5 give 5 + 2 * 31 = 67.
        return this.duration.hashCode() + (this.distance.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DistanceAndDurationGoal(distance=" + this.distance + ", duration=" + this.duration + ")";
    }
}
