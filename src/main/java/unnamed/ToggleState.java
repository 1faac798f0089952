/*
 * Holds an immutable enabled flag with its ContextHolder target.
 */
package unnamed;

public final class ToggleState {
    public final boolean enabled;
    public final ContextHolder target;

    public ToggleState(int enabled, ContextHolder target) {
        // Any nonzero int counts as enabled; only 0 gives false.
        this.enabled = enabled != 0;
        this.target = target;
    }
}
