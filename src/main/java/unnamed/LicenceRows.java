/*
 * Emits one navigation row for each pair in AboutScreens.licenceEntries, in iterator order, using
 * the pair's first value as the row title. Each row's click callback is kept in the composer's
 * slot table and writes that title into stateHolder. That one MutableState is shared by all rows
 * and with the caller. A duplicate name gives a duplicate row with an identical callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The licence rows of the About screens (ComposeContentRenderer kind 0, moved here whole): a row
 * per licence entry with its name and the "OFL" label; a tap puts the name into the state, which
 * AboutScreen reads to show that licence.
 */
public final class LicenceRows implements Function2 {
    /**
     * Every row's callback writes into this same instance, so the last tapped row's name is the
     * value it holds.
     */
    public final MutableState stateHolder;

    public LicenceRows(MutableState mutableState) {
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableState mutableState = this.stateHolder;
        // The composer returns this sentinel for a slot that has nothing stored yet; it is
        // compared by identity below.
        Object arrangementType = Composer.Empty;
        Composer composer2 = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Bit 0 of the flags and the check that bits 0 to 1 are not exactly 2 decide whether the
        // body must run. Otherwise the group is skipped.
        if (composer2.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
            Iterator it = AboutScreens.licenceEntries.iterator();
            while (it.hasNext()) {
                // Only the pair's first value is used, and it must be a String for this cast to
                // hold.
                String str = (String) ((Pair) it.next()).getFirst();
                // The row callback is rebuilt when either the state or that row's name changed.
                // Otherwise the remembered instance is reused across recompositions.
                boolean changed = composer2.changed(mutableState) | composer2.changed(str);
                Object remembered = composer2.rememberedValue();
                // Composer.Empty marks a slot with nothing remembered yet, so the first
                // composition always creates the callback.
                if (changed || remembered == arrangementType) {
                    remembered = (Function0) () -> {
                        mutableState.setValue(str);
                        return Unit.INSTANCE;
                    };
                    composer2.updateRememberedValue(remembered);
                }
                // Each licence row shows its name with a fixed OFL label and the remembered click
                // callback.
                SettingsRows.navigationRow(str, null, null, "OFL", 0L, false, false, false, (Function0) remembered, null, composer2, 3072, 758);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
