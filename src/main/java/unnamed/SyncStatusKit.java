/*
 * Chooses a section's sync summary and draws it as small, muted body text. It shows the nowhere
 * message, or formats the schedule's interval text and the destination count into the plain or the
 * MQTT summary string.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

/**
 * The line under the screen time home's destinations that says where and how often the section
 * is sent (its code is not in the source; written from its caller, ScreenTimeContent): the
 * interval of its schedule, the number of webhook destinations, and MQTT when it is on.
 * Defaults bit 8: no modifier.
 */
public final class SyncStatusKit {
    private SyncStatusKit() {
    }

    public static void syncSummary(RefreshSettings schedule, int destinations, boolean mqtt, Modifier modifier, Composer composer, int changed) {
        String text;
        // Both conditions must hold. With MQTT on and zero destinations the summary branch still
        // runs, so destinations=0 and mqtt=true give the MQTT string with a count of 0.
        if (destinations == 0 && !mqtt) {
            text = StringResources.stringResource(R.string.ld_screen_sync_nowhere, composer);
        } else {
            text = StringResources.stringResource(mqtt ? R.string.ld_screen_sync_summary_mqtt : R.string.ld_screen_sync_summary, new Object[]{schedule.intervalText, destinations}, composer);
        }
        LdText.body(text, modifier, ((ColorPalette) composer.consume(ThemeLocals.LOCAL_COLORS)).muted, 0.0F, TextSize.Small, composer, 0, 0);
    }
}
