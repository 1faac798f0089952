/*
 * Listener that is attached to a capture condition and can be reset.
 */
package unnamed;

public interface ResettableListener {
    void attach(CaptureCondition captureCondition);

    void reset();
}
