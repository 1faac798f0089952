/*
 * Composes one aggregation row per type in first, in list order, reading each type's interval from
 * the current settings state. Each row's callback is an IntervalSaver for the store and that type,
 * kept in the composer's remembered slots between passes. When shouldCompose reports nothing to
 * do, the whole body is skipped.
 */
package unnamed;

import androidx.compose.runtime.State;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The resolution rows of one card of the data resolution screen, taken from ComposeDispatchLambda
 * (kind 15, ContentLambda kind 15 as ScreenContent names it; R8 had merged it with other bodies
 * there): one row per record type with the interval chosen for it (RAW when none is). first is the
 * types, second the settings store, third the settings state.
 */
public final class ResolutionRows implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public ResolutionRows(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Composer.Empty marks a slot that was never written, so a remembered value equal to it
        // means the row is composing for the first time.
        Object empty = Composer.Empty;
        Unit unit = Unit.INSTANCE;
        ArrayList types = (ArrayList) this.first;
        SettingsStore host = (SettingsStore) this.second;
        State state = (State) this.third;
        Composer composer = (Composer) arg1;
        int intValue = (Integer) arg2;
        if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
            // The size is read once; an empty list composes no rows, and a type listed twice gets
            // two rows.
            int size = types.size();
            int i = 0;
            while (i < size) {
                Object item = types.get(i);
                i++;
                HealthRecordType type = (HealthRecordType) item;
                // A type with no stored aggregation falls back to RAW, so every listed
                // type shows a row.
                SampleInterval aggregation = (SampleInterval) ((SettingsState) state.getValue()).aggregations.get(type);
                if (aggregation == null) {
                    aggregation = SampleInterval.RAW;
                }
                // Each row's remembered callback is keyed on the host and the type
                // ordinal, so a type change rebuilds it while unchanged rows keep
                // theirs.
                boolean changed = composer.changedInstance(host) | composer.changedInt(type.ordinal());
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new IntervalSaver(host, type);
                    composer.updateRememberedValue(remembered);
                }
                HealthUi.aggregationRow(type, aggregation, (Function1) remembered, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
