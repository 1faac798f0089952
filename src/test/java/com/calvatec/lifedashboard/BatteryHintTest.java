/*
 * Robolectric tests of the battery hint on the notifications route. Build.MANUFACTURER is
 * overwritten to choose which maker button the hint offers. The first test checks that the maker
 * button starts an explicit component, and that dismissing the hint hides it and records
 * battery_hint_dismissed. The second turns on activity checking so only resolvable intents can
 * start, then expects the generic battery-optimisation list.
 */
package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ComposeView;
import unnamed.ContentSetter;

/** The battery hint on the notification settings screen, with the maker's settings button. */
@RunWith(RobolectricTestRunner.class)
public class BatteryHintTest extends RouteScreenTest {
    @Before
    public void samsung() {
        // Build.MANUFACTURER is a static final field, so it is set by reflection before each test.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "samsung");
    }

    @Test
    public void makerButtonOpensDeviceCareAndDismissStays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("ld.route", "notifications")).setup().get();
        ComposeView view = ContentSetter.composeViewOf(activity);
        String maker = activity.getString(R.string.battery_hint_device_care);
        assertTrue(shows(view, activity.getString(R.string.battery_hint_text)));

        tap(view, maker);

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The maker button starts an explicit component rather than an action.
        assertEquals(new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.BatteryActivity"), started.getComponent());

        tap(view, activity.getString(R.string.battery_hint_dismiss));

        // Dismissing removes the maker button at once and keeps the choice in preferences.
        assertFalse(shows(view, maker));
        assertTrue(new MqttSession(context).preferences.getBoolean("battery_hint_dismissed", false));
    }

    @Test
    public void withoutTheMakersScreensTheBatteryOptimisationListOpens() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        // With activity checking on, an intent that no activity resolves cannot start, so only the
        // battery-optimisation list registered below can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.Settings$HighPowerApplicationsActivity";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), settings);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("ld.route", "notifications")).setup().get();

        tap(ContentSetter.composeViewOf(activity), activity.getString(R.string.battery_hint_xiaomi));

        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
