/*
 * Declares three argument-free callbacks for a start, a stop and a cancel.
 */
package unnamed;

public interface StateCallbacks {
    void onStart();

    void onStop();

    void onCancel();
}
