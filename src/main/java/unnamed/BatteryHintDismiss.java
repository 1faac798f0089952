/*
 * Dismisses the battery hint now and for later launches.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * BatteryHintModel::dismiss, moved here from ReceiverDispatch (kind 19): the hint stays dismissed,
 * now and after a restart.
 */
public final class BatteryHintDismiss implements Function0 {
    public final BatteryHintModel controller;

    public BatteryHintDismiss(BatteryHintModel controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // The preference write is asynchronous through apply. Setting the state right after hides
        // the card in the next composition without waiting for the disk.
        controller.settings.preferences.edit().putBoolean("battery_hint_dismissed", true).apply();
        controller.dismissed.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
