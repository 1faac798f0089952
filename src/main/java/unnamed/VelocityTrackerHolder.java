package unnamed;

/**
 * Holds the velocity tracker that follows one pointer.
 */
public final class VelocityTrackerHolder {
    public final PlanarVelocityTracker tracker = new PlanarVelocityTracker();
}
