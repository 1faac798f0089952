/*
 * Single-method callback that receives a HealthSourceProvider and returns nothing.
 */
package unnamed;

public interface Callback3 {
    void accept(HealthSourceProvider healthSourceProvider);
}
