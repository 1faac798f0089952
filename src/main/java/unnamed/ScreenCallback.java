/*
 * Callback given a ScreenScope; run may throw any checked exception.
 */
package unnamed;

public interface ScreenCallback {
    void run(ScreenScope screenScope) throws Exception;
}
