/*
 * Opens MainActivity on the notifications route with open, shows and tap from RouteScreenTest. It
 * checks that the failure-notification switch starts On, then taps it. It then checks that the
 * stored preference and the shown label both turn Off.
 */
package com.calvatec.lifedashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComposeView;
import unnamed.ContentSetter;

/** The notification settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends RouteScreenTest {
    @Test
    public void notificationSwitchIsKeptForDelivery() {
        MainActivity activity = open("notifications");
        ComposeView view = ContentSetter.composeViewOf(activity);
        String label = activity.getString(R.string.health_notifications_notify_after_failed);
        // On until turned off, as the delivery code reads it.
        assertTrue(shows(view, label + " | On"));

        tap(view, label);

        // The default of true means this assertion passes only if the tap actually stored false,
        // because an absent key would read as On.
        assertFalse(context.getSharedPreferences("life_dashboard_prefs", Context.MODE_PRIVATE).getBoolean("failure_notifications_enabled", true));
        assertTrue(shows(view, label + " | Off"));
    }
}
