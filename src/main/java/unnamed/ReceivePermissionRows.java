/*
 * Composes one switch row per metric, in list order. For each metric invoke checks the write
 * permission against the granted set, derives checked and locked from that, and gives the switch a
 * remembered ToggleLambda that carries the metric to onToggle.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The receive screen's switches, moved here from ComposeDispatchLambda (kind 28; the rest of that
 * merged class does not build yet): a row per metric that can be written to Health Connect, on
 * when it is received and its write permission granted, locked while that permission is missing.
 * first is the metrics, second the settings state, third what a switch hands the metric and its
 * new value to.
 */
public final class ReceivePermissionRows implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public ReceivePermissionRows(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ArrayList list = (ArrayList) first;
        SettingsState state = (SettingsState) second;
        Function2 onToggle = (Function2) third;
        Composer composer = (Composer) arg1;
        int intValue = (Integer) arg2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The size is read once, and the caller hands in a fresh copy of the entries, so the
            // list does not change during the loop.
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object element = list.get(i);
                i++;
                HealthMetric metric = (HealthMetric) element;
                // A metric counts as granted only if its write permission is in the granted set.
                boolean contains = state.grantedPermissions.contains(metric.getWritePermission());
                String label = StringResources.stringResource(metric.getDataType().getDisplayNameRes(), composer);
                // A row shows checked only when the metric is enabled and its permission is
                // granted, so an enabled metric without permission shows off.
                boolean checked = state.receiveSettings.types.contains(metric) && contains;
                // The remembered slot sits at the same place for each row position. The ordinal
                // key rebuilds it when a different metric lands there, and a new onToggle rebuilds
                // every row's handler.
                boolean changed = composer.changed(onToggle) | composer.changedInt(metric.ordinal());
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Empty) {
                    remembered = new ToggleLambda(onToggle, metric, (byte) 6);
                    composer.updateRememberedValue(remembered);
                }
                // The row is locked while its permission is missing.
                SettingsRows.switchRow(label, checked, (Function1) remembered, null, null, false, !contains, composer, 0, 56);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
