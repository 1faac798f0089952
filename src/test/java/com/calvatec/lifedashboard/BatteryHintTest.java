package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.ComposeView;
import unnamed.ContentSetter;
import unnamed.TestWorkManager;

/** The battery hint on the notification settings screen, with the maker's settings button. */
@RunWith(RobolectricTestRunner.class)
public class BatteryHintTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void onboarded() throws ReflectiveOperationException {
        AndroidKeyStoreStandIn.install();
        Field result = Class.forName("unnamed.SecureStore").getDeclaredField("result");
        result.setAccessible(true);
        result.set(null, null);
        TestWorkManager.INSTANCE.start(context);
        new MqttSession(context).preferences.edit().putBoolean("onboarding_completed", true).commit();
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "samsung");
    }

    @After
    public void stop() {
        TestWorkManager.INSTANCE.stop();
    }

    // Taps the middle of the control whose texts start with text.
    private static void tap(ComposeView view, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lines = view.describe();
        for (String line : lines) {
            if (line.startsWith("control ") && line.contains(": " + text)) {
                String[] place = line.substring(8, line.indexOf(':')).split("[ ,x]");
                view.tap(Integer.parseInt(place[0]) + Integer.parseInt(place[2]) / 2f, Integer.parseInt(place[1]) + Integer.parseInt(place[3]) / 2f);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no control " + text + " in " + lines);
    }

    private static boolean shows(ComposeView view, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return String.join("\n", view.describe()).contains(text);
    }

    @Test
    public void makerButtonOpensDeviceCareAndDismissStays() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("ld.route", "notifications")).setup().get();
        ComposeView view = ContentSetter.composeViewOf(activity);
        String maker = activity.getString(R.string.battery_hint_device_care);
        assertTrue(shows(view, activity.getString(R.string.battery_hint_text)));

        tap(view, maker);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.BatteryActivity"), started.getComponent());

        tap(view, activity.getString(R.string.battery_hint_dismiss));

        assertFalse(shows(view, maker));
        assertTrue(new MqttSession(context).preferences.getBoolean("battery_hint_dismissed", false));
    }

    @Test
    public void withoutTheMakersScreensTheBatteryOptimisationListOpens() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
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
