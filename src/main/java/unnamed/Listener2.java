/*
 * Callback contract with a single no-argument onEvent notification method.
 */
package unnamed;

public interface Listener2 {
    void onEvent();
}
