/*
 * Draws two navigation rows inside one card, the advanced row and the notifications row, each
 * showing a value passed down from the body. Each row's click handler is a ControllerLambda over
 * the navigator. Each handler is remembered in its own slot and rebuilt when the navigator
 * changes.
 */
package unnamed;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The More screen's settings rows, moved here from ComposeDispatchLambda (kind 23,
 * syncSettingsContent there): the advanced and notifications rows, each showing its current value
 * and opening its screen. Despite its name, second holds the navigator.
 */
public final class MoreSettingsRows implements Function2 {
    /**
     * These are held as Object: first the advanced value, second the navigator, third the
     * notifications value.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MoreSettingsRows(String advancedValue, LDNavigator navigator, String notificationsValue) {
        this.first = advancedValue;
        this.second = navigator;
        this.third = notificationsValue;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // title holds the advanced value, text the notifications value, and section the navigator;
        // all three casts accept null.
        String title = (String) first;
        LDNavigator section = (LDNavigator) second;
        String text = (String) third;
        Composer composer = (Composer) arg1;
        int intValue = (Integer) arg2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            String advancedTitle = StringResources.stringResource(R.string.sync_advanced_title, composer);
            // Each row tracks the controller on its own, because each remembered slot needs its
            // own change check.
            boolean changed = composer.changed(section);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Empty;
            if (changed || remembered == empty) {
                remembered = new ControllerLambda(section, (byte) 21);
                composer.updateRememberedValue(remembered);
            }
            // The advanced value goes in the fourth argument, the same place MqttOptionRow passes
            // its status text, with the remembered handler as the click.
            SettingsRows.navigationRow(advancedTitle, null, null, title, 0L, false, false, false, (Function0) remembered, null, composer, 0, 758);
            String notificationsTitle = StringResources.stringResource(R.string.health_notifications_title, composer);
            boolean changed1 = composer.changed(section);
            Object remembered2 = composer.rememberedValue();
            if (changed1 || remembered2 == empty) {
                // Kind 22 sets this handler apart from the advanced row's kind 21, and both wrap
                // the same navigator.
                remembered2 = new ControllerLambda(section, (byte) 22);
                composer.updateRememberedValue(remembered2);
            }
            SettingsRows.navigationRow(notificationsTitle, null, null, text, 0L, false, false, false, (Function0) remembered2, null, composer, 0, 758);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
