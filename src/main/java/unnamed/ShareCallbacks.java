/*
 * Lets the share action report a failure without knowing its screen, and the message arrives ready
 * to show.
 */
package unnamed;

/**
 * What the payload preview's share action reports back to its screen: a share that could not be
 * started, with the message to show.
 */
public interface ShareCallbacks {
    void onShareFailed(String message);
}
