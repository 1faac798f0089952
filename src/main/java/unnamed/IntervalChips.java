/*
 * Composes the chooser's chip row inside the caller's column. For each SampleInterval entry, in
 * entries order, it emits a SelectableChip whose label is an IntervalLabel and whose click is an
 * IntervalSelect kept in a composer slot. The chooser's MutableState is shared with the caller. A
 * click writes false to it before onSelect receives the interval, so the chooser is already marked
 * closed by then.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The resolution chips of one series type, moved here from ScreenContent (kind 2, where R8 had
 * merged it with other bodies): one chip per interval, the current one checked; tapping one closes
 * the chooser and hands the interval to onSelect. primary is the current interval, secondary the
 * chooser's open state, tertiary onSelect.
 */
public final class IntervalChips implements Function3 {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public IntervalChips(Object primaryObject, Object secondaryObject, Object tertiaryObject) {
        this.primary = primaryObject;
        this.secondary = secondaryObject;
        this.tertiary = tertiaryObject;
    }

    @Override
    public final Object invoke(Object firstObject, Object secondObject, Object thirdObject) {
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Object empty = Composer.Empty;
        Unit unit = Unit.INSTANCE;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        // The casts run on every call, so a captured value of the wrong type fails here with
        // ClassCastException, not in the constructor.
        SampleInterval value = (SampleInterval) primary;
        MutableState appMap = (MutableState) secondary;
        Function1 onSelect = (Function1) tertiary;
        Object column = firstObject;
        Composer composer = (Composer) secondObject;
        int changed = (Integer) thirdObject;
        // Serves only as a null check on the scope: getClass throws NullPointerException on null,
        // and its result is dropped.
        column.getClass();
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            // One chip per SampleInterval value. Exactly one chip is marked selected
            // when value is one of the entries.
            for (SampleInterval mode : (Iterable<SampleInterval>) SampleInterval.getEntries()) {
                boolean selected;
                // Identity comparison is enough for enum constants; a null current interval leaves
                // every chip unchecked.
                if (mode == value) {
                    selected = true;
                } else {
                    selected = false;
                }
                ComposeLambda label = ComposableLambdas.rememberLambda(788613922, new IntervalLabel(mode), composer);
                // The click lambda is rebuilt only when appMap, onSelect or the mode's
                // ordinal changes, or on first composition, when the slot still holds
                // EMPTY.
                boolean clickInputsChanged = composer.f(appMap) | composer.f(onSelect) | composer.d(mode.ordinal());
                Object rememberedClick = composer.K();
                if (clickInputsChanged || rememberedClick == empty) {
                    // Each mode gets its own IntervalSelect holding that mode, so a tap reports
                    // the chip that was tapped, not the last one in the loop.
                    rememberedClick = new IntervalSelect(onSelect, mode, appMap);
                    composer.i0(rememberedClick);
                }
                Function0 onClick = (Function0) rememberedClick;
                // The chip's semantics block (FlagActionFunction kind 1 there, marking it
                // selected) is not in the source: the chip is drawn without it.
                Chips.SelectableChip(label, onClick, modifier,
                        selected ? Chips.CHECK : null, false, null, null, composer, 6, 488);
            }
        } else {
            // When the check on changed fails, the loop is skipped and only Q is called.
            composer.Q();
        }
        return unit;
    }
}
