/*
 * For each pointer tracked by DragGestureHandler, onStart comes before any onDrag, and onStop ends
 * every drag that was started.
 */
package unnamed;

/**
 * Receives the steps of one drag gesture. Positions and deltas are Offsets packed in a long (x float
 * bits high, y float bits low).
 */
public interface DragObserver {
    void onStart(long startPoint);

    void onDrag(long delta);

    void onStop();
}
