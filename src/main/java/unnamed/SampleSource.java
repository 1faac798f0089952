package unnamed;

/**
 * Supplies a threshold, a timestamp and a BrushSource snapshot.
 */
public interface SampleSource {
    float getThreshold();

    long getTimestamp();

    BrushSource getSnapshot();
}
