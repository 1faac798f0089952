/*
 * A click action over three values captured as Object and cast on each invoke. The order is fixed:
 * the MutableState is set to false first, then onSelect runs, so code reacting to the selection
 * already sees the chooser closed.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A resolution chip's click, moved here from SwitchedLambda (kind 9, where R8 had merged it with
 * other lambdas): closes the chooser (third), then hands the chip's interval (second) to onSelect
 * (first).
 */
public final class IntervalSelect implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;

    public IntervalSelect(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * A wrong captured type fails only when the chip is clicked; if the state write throws,
     * onSelect is not called.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.first;
        Object obj2 = this.second;
        Object obj3 = this.third;
        ((MutableState) obj3).setValue(Boolean.FALSE);
        ((Function1) obj).invoke((SampleInterval) obj2);
        return unit;
    }
}
