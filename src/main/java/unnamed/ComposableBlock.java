/*
 * invoke switches on kind and calls one of the log screen's composables, with first and second
 * cast to that call's types. Kinds 27 and 29 and the default rerun a composable with its saved
 * flags. Kind 28 is itself a content lambda and reads the flags the composer passes.
 */
package unnamed;

import com.calvatec.lifedashboard.ReceiveLogLine;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The composable blocks of the log detail screen, R8-merged into one class and picked by kind:
 * 27 runs LogLineRow again (line, date format), 28 is the card of readings (the entry shown, date
 * format), 29 runs ReceiveLogDetail again (the entry shown, onDelete); the constructor without a
 * kind runs PayloadPreview again (preview, payload text). A restart keeps the caller's changed
 * flags and forces the composable to run.
 */
public final class ComposableBlock implements Function2 {
    public final Object first;
    public final Object second;
    public final int changed;
    /**
     * The PayloadPreview constructor sets -1, and any kind outside 27 to 29 falls to
     * PayloadPreview, so first and second must then be a PayloadPreview and a String.
     */
    public final byte kind;

    public ComposableBlock(Object first, Object second, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * Flags start at 0, which suits kind 28 because it never reads them.
     */
    public ComposableBlock(Object first, Object second, byte kind) {
        this(first, second, 0, kind);
    }

    public ComposableBlock(PayloadPreview payload, String text, int changed) {
        this(payload, text, changed, (byte) -1);
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int again = Composer.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 27:
                ReceiveLogScreenKt.LogLineRow((ReceiveLogLine) this.first, (DateFormats) this.second, composer, again);
                break;
            case 28: {
                int flags = (Integer) changedValue;
                // Runs unless the low two bits are exactly 2, which is the caller's mark that
                // nothing changed.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    List readings = ((WebhookLogDisplay) this.first).readings;
                    for (int i = 0; i < readings.size(); i++) {
                        // Each row sits in a movable group keyed by its index, so a row's slots
                        // follow its position in readings rather than the line itself.
                        composer.startMovableGroup(-1579061286, Integer.valueOf(i));
                        ReceiveLogScreenKt.LogLineRow((ReceiveLogLine) readings.get(i), (DateFormats) this.second, composer, 0);
                        composer.endMovableGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 29:
                ReceiveLogScreenKt.ReceiveLogDetail((WebhookLogDisplay) this.first, (Function0) this.second, composer, again);
                break;
            default:
                ReceiveLogScreenKt.PayloadPreview((PayloadPreview) this.first, (String) this.second, composer, again);
                break;
        }
        return Unit.INSTANCE;
    }
}
