/*
 * Draws one switch row whose checked value comes from the receive settings passed in. Its change
 * handler is a remembered reference to the store's setReceiveOlderMeasurements, so flipping the
 * switch goes through ReceiveOlderMeasurementsAction and the store's state, not through this row.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The receive screen's "older measurements" switch, moved here from LdComposableLambda (kind 5;
 * the rest of that merged class does not build yet). first is the receive settings shown, second
 * the settings store.
 */
public final class ReceiveOlderMeasurementsRow implements Function2 {
    public final Object first;
    public final Object second;

    public ReceiveOlderMeasurementsRow(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit localUnit = Unit.INSTANCE;
                {
                    ReceiveSettings receiveSettings = (ReceiveSettings) first;
                    SettingsStore store = (SettingsStore) second;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    // With changed flags of 0, as ReceiveScreen passes, the test is
                    // shouldExecute(0, true), so the row always composes.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        String title = StringResources.stringResource(R.string.receive_older_measurements, composer);
                        // The switch shows the settings as they were handed in. After a toggle it
                        // changes only once the caller recomposes with newer settings.
                        boolean olderMeasurements = receiveSettings.olderMeasurements;
                        boolean storeChanged = composer.changedInstance(store);
                        Object remembered = composer.rememberedValue();
                        // The setter reference is rebuilt only when the store instance changes or
                        // nothing was remembered yet, so recompositions reuse the same callback.
                        if (storeChanged || remembered == Composer.Empty) {
                            ReceiveOlderMeasurementsAction invoker = new ReceiveOlderMeasurementsAction(1, store, SettingsStore.class, "setReceiveOlderMeasurements",
                                    "setReceiveOlderMeasurements(Z)V", 0);
                            composer.updateRememberedValue(invoker);
                            remembered = invoker;
                        }
                        // The remembered value is cast back to Function1, the handler type that
                        // switchRow takes.
                        SettingsRows.switchRow(title, olderMeasurements, (Function1) remembered, null,
                                StringResources.stringResource(R.string.receive_older_measurements_description, composer),
                                false, false, composer, 0, 104);
                    } else {
                        // Skipped when the composer reports nothing to redraw, which leaves the
                        // previous row in place.
                        composer.skipToGroupEnd();
                    }
                    return localUnit;
                }
    }
}
