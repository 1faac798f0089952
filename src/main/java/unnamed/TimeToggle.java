/*
 * A click handler that builds a new schedule and hands it to the form's change callback. The three
 * captured values are cast on every call, so they must be the callback, a RefreshInterval and a
 * LocalTime, in that order.
 */
package unnamed;

import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A fixed time of when to send, moved here from SwitchedLambda (kind 18; the rest of that merged
 * class does not build yet): hands the schedule with the time added, or removed when it is there,
 * to the form. first is the form's change, second the schedule, third the time.
 */
public final class TimeToggle implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;

    public TimeToggle(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        Object obj = this.first;
        Object obj2 = this.second;
        // Mask 59 is binary 111011: every copy parameter keeps the schedule's own value except the
        // third, whose bit 4 is clear, and that one takes the list ListOps.withTime returns.
        Object obj3 = this.third;
        ((Function1) obj).invoke(RefreshInterval.copy((RefreshInterval) obj2, null, null, ListOps.withTime((LocalTime) obj3, ((RefreshInterval) obj2).times), null, null, null, 59));
        return Unit.INSTANCE;
    }
}
