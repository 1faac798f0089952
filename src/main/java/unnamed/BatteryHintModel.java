/*
 * Holds whether the battery hint was dismissed, as composable state, alongside the settings it is
 * stored in.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.MqttSession;

/**
 * The battery hint's state (its code is not in the source; written from its callers,
 * BatteryHintButtons and BatteryHintDismiss, which ReceiverDispatch calls BatteryHintController):
 * whether the hint was dismissed, kept in the app's settings under battery_hint_dismissed.
 */
public final class BatteryHintModel {
    public final MqttSession settings;
    public final MutableState dismissed;

    public BatteryHintModel(MqttSession settings) {
        this.settings = settings;
        // Read once at construction. A later change to battery_hint_dismissed made by other code
        // does not update this state.
        this.dismissed = StateFactory.mutableStateOf(Boolean.valueOf(settings.preferences.getBoolean("battery_hint_dismissed", false)));
    }
}
