/*
 * Emits one HH:mm chip per scheduled time, and each chip's click handler toggles that time through
 * the form's change callback. The body runs as a composable lambda: it casts its captured values
 * to the schedule and the callback, then either draws every chip or skips the group when the
 * composer reports nothing changed.
 */
package unnamed;

import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The fixed times of when to send, moved here from LdComposableLambda (kind 9): a chip per time,
 * which removes it (TimeToggle). first is the schedule, second the form's change.
 */
public final class TimeChips implements Function2 {
    public final Object first;
    public final Object second;

    public TimeChips(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object first = this.first;
        Object second = this.second;
                {
                    RefreshInterval listHolder = (RefreshInterval) first;
                    Function1 functionRef = (Function1) second;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    // Bit 0 of flags forces a run. A low pair of exactly 2 means the caller
                    // reports no change, and only then may the group be skipped.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Each time gets its own remembered slot in loop order; reordering the
                        // list shifts which slot each chip reads.
                        for (LocalTime time : listHolder.times) {
                            String label = TimeFormat.format(time);
                            // Non-short-circuit | ensures every changed check runs, since each one
                            // consumes a slot.
                            boolean changed = composer.changed(functionRef) | composer.changedInstance(listHolder) | composer.changedInstance(time);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == Composer.Empty) {
                                // A new toggle is built whenever the callback, the schedule or the
                                // time differs, so a chip never hands back a schedule older than
                                // the one shown.
                                remembered = new TimeToggle(functionRef, listHolder, time);
                                composer.updateRememberedValue(remembered);
                            }
                            // The flags are 0, so timeChip runs its own change checks on the label
                            // and the handler.
                            FutureUtils.timeChip(label, null, (Function0) remembered, composer, 0);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
    }
}
