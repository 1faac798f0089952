package unnamed;

/**
 * Stand-in for androidx.compose.runtime.RememberObserver: a remembered value that is told when it
 * enters the composition and when it leaves it (effects start and stop through this).
 */
public interface RememberObserver {
    void onRemembered();

    void onForgotten();

    /**
     * Abstract in Compose; here it calls onForgotten.
     */
    default void onAbandoned() {
        onForgotten();
    }
}
