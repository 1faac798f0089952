package unnamed;

import androidx.compose.runtime.MutableState;

import java.time.DayOfWeek;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The when to send form's actions (missing from the source; written from their caller,
 * ScheduleContent): kind 0 hands the form the schedule with the chosen mode, kind 1 with the day
 * turned on or off, kind 10 opens the time picker for a target (ScheduleKit).
 */
public final class ScheduleEdit implements Function0, Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public ScheduleEdit(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 10) {
            ((MutableState) this.first).setValue(this.third);
            return Unit.INSTANCE;
        }
        RefreshInterval schedule = (RefreshInterval) this.second;
        DayOfWeek day = (DayOfWeek) this.third;
        Set days = schedule.days.contains(day) ? SetsKt.minus(schedule.days, day) : SetsKt.plus(schedule.days, day);
        ((Function1) this.first).invoke(RefreshInterval.copy(schedule, null, null, null, days, null, null, 55));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object mode) {
        ((Function1) this.first).invoke(RefreshInterval.copy((RefreshInterval) this.second, (RepeatMode) mode, null, null, null, null, null, 62));
        return Unit.INSTANCE;
    }
}
