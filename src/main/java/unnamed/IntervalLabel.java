/*
 * Draws the localized name of one SampleInterval in the label text style. When shouldExecute
 * allows, invoke maps the interval to a string resource through label and passes the text to
 * TextHelpers.text; otherwise it skips to the group's end.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A resolution chip's label, the name of its interval (LabelLambda kind 13 as IntervalChips called
 * it; that merged class is missing from the source).
 */
public final class IntervalLabel implements Function2 {
    /**
     * Typed as Object and cast to SampleInterval only when drawn, so a wrong type throws
     * ClassCastException at that point.
     */
    public final Object value;

    public IntervalLabel(Object value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextHelpers.text(StringResources.stringResource(label((SampleInterval) this.value), composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The name of an interval, as its chip and its type's row show it. */
    static int label(SampleInterval interval) {
        // Every entry not named in a case falls to the default and gets the hourly name; a null
        // interval throws NullPointerException at the switch.
        switch (interval) {
            case RAW:
                return R.string.resolution_raw;
            case ONE_MINUTE:
                return R.string.resolution_one_minute;
            case FIVE_MINUTES:
                return R.string.resolution_five_minutes;
            case FIFTEEN_MINUTES:
                return R.string.resolution_fifteen_minutes;
            default:
                return R.string.resolution_hourly;
        }
    }
}
