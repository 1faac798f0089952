package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.ComposeView;
import unnamed.ContentSetter;
import unnamed.DestinationEntry;
import unnamed.LogCategory;
import unnamed.TestWorkManager;

/** The receive (write-back) screen. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("life_dashboard_prefs", Context.MODE_PRIVATE);
    private MqttSession session;

    @Before
    public void onboarded() throws ReflectiveOperationException {
        AndroidKeyStoreStandIn.install();
        Field result = Class.forName("unnamed.SecureStore").getDeclaredField("result");
        result.setAccessible(true);
        result.set(null, null);
        TestWorkManager.INSTANCE.start(context);
        session = new MqttSession(context);
        session.preferences.edit().putBoolean("onboarding_completed", true).commit();
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @After
    public void stop() {
        TestWorkManager.INSTANCE.stop();
    }

    private static MainActivity open(String route) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("ld.route", route)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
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
        for (String line : view.describe()) {
            if (line.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void writeBackIsTurnedOnWithTheChosenIntegrationAndItsStatusShows() {
        session.saveDestinations(LogCategory.HEALTH_CONNECT, List.of(
                new DestinationEntry("home", "https://hooks.example/home", "default", null, Map.of()),
                new DestinationEntry("lab", "https://hooks.example/lab", "default", null, Map.of())));
        prefs.edit().putString("receive_configured_types", "WEIGHT,HEIGHT")
                .putString("receive_written_today_date", LocalDate.now().toString()).putInt("receive_written_today", 3).commit();
        MainActivity activity = open("receive");
        ComposeView view = ContentSetter.composeViewOf(activity);
        String label = activity.getString(R.string.receive_write_back);
        assertTrue(shows(view, "Today: 3 records written"));
        assertTrue(shows(view, "The integration sends: WEIGHT, HEIGHT"));

        // Two integrations: turning it on asks which one.
        tap(view, label);
        tap(view, "https://hooks.example/lab");

        assertTrue(prefs.getBoolean("receive_enabled", false));
        assertEquals("https://hooks.example/lab", prefs.getString("receive_source_url", null));
        assertTrue(shows(view, label + " | https://hooks.example/lab | On"));

        // A metric whose write permission is missing asks for it first.
        tap(view, "\uD83D\uDD12 " + activity.getString(R.string.data_type_weight) + " | Off");
        List<ComposeView> views = ComposeView.activeViews();
        assertTrue(shows(views.get(views.size() - 1), activity.getString(R.string.ld_permission_write_prompt, activity.getString(R.string.data_type_weight))));
        assertTrue(shows(views.get(views.size() - 1), activity.getString(R.string.health_permission_required_title)));
    }

    @Test
    public void withNoIntegrationTheScreenSaysToSetOneUp() {
        MainActivity activity = open("receive");
        ComposeView view = ContentSetter.composeViewOf(activity);

        tap(view, activity.getString(R.string.receive_write_back));

        assertTrue(shows(view, activity.getString(R.string.receive_needs_integration)));
        assertTrue(!prefs.getBoolean("receive_enabled", false));
    }
}
