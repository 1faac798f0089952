/*
 * Counts taps in a Compose state and gives haptic feedback on every tap. Each time the count
 * reaches seven, a Boolean debug-mode state is flipped.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tap on the About header (SwitchedLambda kind 0, moved here whole): a haptic tick, and every
 * seventh tap toggles debug mode.
 */
public final class DebugTapCounter implements Function0 {
    public final View feedback;
    public final MutableState taps;
    public final MutableState debugMode;

    public DebugTapCounter(View feedback, MutableState taps, MutableState debugMode) {
        this.feedback = feedback;
        this.taps = taps;
        this.debugMode = debugMode;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        this.feedback.performHapticFeedback(9);
        // Both states must already hold non-null values, an Integer in taps and a Boolean in
        // debugMode, or unboxing throws.
        this.taps.setValue((Integer) this.taps.getValue() + 1);
        // Every seventh tap resets the counter and flips the toggle
        if ((Integer) this.taps.getValue() >= 7) {
            // Example: with taps at 6, this tap raises it to 7 and passes the check. taps is reset
            // to 0 and debugMode goes from false to true.
            this.taps.setValue(0);
            this.debugMode.setValue(Boolean.valueOf(!((Boolean) this.debugMode.getValue()).booleanValue()));
            return unit;
        }
        return unit;
    }
}
