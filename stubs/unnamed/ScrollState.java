package unnamed;

/**
 * Stand-in for androidx.compose.foundation.ScrollState: the scroll offset in pixels (a state, so
 * readers follow it) and its maximum, set by the scroll node after measuring.
 */
public final class ScrollState {
    private final SnapshotMutableState<Integer> value;
    private final SnapshotMutableState<Integer> maxValue = new SnapshotMutableState<>(Integer.MAX_VALUE);
    int viewportSize;

    public ScrollState(int initial) {
        this.value = new SnapshotMutableState<>(initial);
    }

    public int getValue() {
        return this.value.getValue();
    }

    public int getMaxValue() {
        return this.maxValue.getValue();
    }

    public int getViewportSize() {
        return this.viewportSize;
    }

    void setMaxValue(int max) {
        this.maxValue.setValue(max);
        if (this.value.getValue() > max) {
            this.value.setValue(max);
        }
    }

    /** Scrolls by a pixel delta within 0..maxValue; returns the part used. */
    public float dispatchRawDelta(float delta) {
        int current = this.value.getValue();
        // Each delta is rounded and any fraction dropped, unlike Compose's ScrollState, which
        // keeps the sub-pixel rest in an accumulator for later scrolls.
        int next = Math.max(0, Math.min(getMaxValue(), Math.round(current + delta)));
        this.value.setValue(next);
        return next - current;
    }

    /** Jumps to a position (animateScrollTo and scrollTo alike). */
    public void scrollTo(int position) {
        this.value.setValue(Math.max(0, Math.min(getMaxValue(), position)));
    }

    /** rememberScrollState(): a scroll state kept at this place of the composition. */
    public static ScrollState remember(Composer composer) {
        // Plain remember is used here, so the offset is not saved across recreation, unlike
        // rememberScrollState's rememberSaveable.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Empty) {
            remembered = new ScrollState(0);
            composer.updateRememberedValue(remembered);
        }
        return (ScrollState) remembered;
    }
}
