/*
 * Compose content for the notification settings, drawing one switch row. The checked value is read
 * from the third state, and the toggle callback is a ToggleLambda over the host and the second
 * state. The callback is remembered in the composer's slot and rebuilt only when the host or state
 * instance changes.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The notification settings rows, moved here from ComposeDispatchLambda (kind 24,
 * healthNotificationsContent there): the switch that turns on the notification after failed
 * deliveries. first is the host, second the settings state, third the state it is read from.
 */
public final class NotificationSettingsRows implements Function2 {
    /**
     * These are typed Object and cast in invoke to ConnectionSettingsHost, SettingsState and
     * State, in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public NotificationSettingsRows(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ConnectionSettingsHost host = (ConnectionSettingsHost) first;
        SettingsState state = (SettingsState) second;
        State merger = (State) third;
        Composer composer = (Composer) arg1;
        int intValue = (Integer) arg2;
        // Bit 0 forces drawing, and when the low two bits equal exactly 2 the composer may skip.
        // For example, flags 2 can skip, while 0 or 1 always draw.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            String label = StringResources.stringResource(R.string.health_notifications_notify_after_failed, composer);
            // The value is read from the State rather than from second, so the switch follows the
            // current value.
            boolean checked = ((SettingsState) merger.getValue()).notifyAfterFailed;
            // The toggle callback is rebuilt when either the host or the settings state instance
            // changes.
            boolean changed = composer.changedInstance(host) | composer.changedInstance(state);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Empty) {
                remembered = new ToggleLambda(host, state, (byte) 0);
                composer.updateRememberedValue(remembered);
            }
            SettingsRows.switchRow(label, checked, (Function1) remembered, null, null, false, false, composer, 0, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
