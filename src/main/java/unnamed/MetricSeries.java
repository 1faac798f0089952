/*
 * Holds one metric's kind and its daily points, and can return the plain values for drawing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One metric of the Today section: its kind and its daily points, oldest first, the last being
 * today's.
 */
public final class MetricSeries {
    public final MetricKind type;
    public final List points;

    public MetricSeries(MetricKind type, List points) {
        this.type = type;
        this.points = points;
    }

    /** The points' values in order (the sparkline's figures). */
    public final List values() {
        // Sized to the point count; each value is boxed as a Double, and an empty series gives an
        // empty list.
        ArrayList values = new ArrayList(this.points.size());
        for (Object point : this.points) {
            // Every element must be a MetricPoint, or the cast throws.
            values.add(((MetricPoint) point).value);
        }
        return values;
    }
}
