package unnamed;

/**
 * Stand-in for androidx.compose.foundation.ScrollKt: verticalScroll and horizontalScroll.
 */
public final class ScrollModifiers {
    private ScrollModifiers() {
    }

    /**
     * Takes no flingBehavior, which Compose's verticalScroll accepts.
     */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled, boolean reverseScrolling) {
        return modifier.then(new ScrollElement(state, true, reverseScrolling, enabled));
    }

    public static Modifier horizontalScroll(Modifier modifier, ScrollState state, boolean enabled, boolean reverseScrolling) {
        return modifier.then(new ScrollElement(state, false, reverseScrolling, enabled));
    }
}
