/*
 * Drives the receive (write-back) screen through MainActivity's "receive" route, using the shared
 * setup and text helpers of RouteScreenTest. Preferences and destinations are written before the
 * activity opens, so its first frame reflects them. The tests check what turning write-back on
 * stores, how a metric asks for a missing write permission, and what shows with no integration
 * saved. Text matching here uses the parent's contains-based shows and tap.
 */
package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import unnamed.ComposeView;
import unnamed.ContentSetter;
import unnamed.DestinationEntry;
import unnamed.HealthConnectStandIn;
import unnamed.HealthPermissionTestKt;
import unnamed.LogCategory;

/** The receive (write-back) screen. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveScreenTest extends RouteScreenTest {
    /**
     * Superclass field initializers run before this one, so the inherited context is already set;
     * the file name is the one MqttSession's preferences use in the other tests.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("life_dashboard_prefs", Context.MODE_PRIVATE);
    private MqttSession session;

    @Before
    public void session() {
        // JUnit runs the superclass's @Before methods first, so the session is created after the
        // store reset and the keystore install.
        session = new MqttSession(context);
    }

    @Test
    public void writeBackIsTurnedOnWithTheChosenIntegrationAndItsStatusShows() {
        // Two destinations, so turning write-back on has to ask which one to use.
        session.saveDestinations(LogCategory.HEALTH_CONNECT, List.of(
                new DestinationEntry("home", "https://hooks.example/home", "default", null, Map.of()),
                new DestinationEntry("lab", "https://hooks.example/lab", "default", null, Map.of())));
        // The count of 3 is paired with today's date, and the configured types are a
        // comma-separated list that the screen shows separated by ", ".
        prefs.edit().putString("receive_configured_types", "WEIGHT,HEIGHT")
                .putString("receive_written_today_date", LocalDate.now().toString()).putInt("receive_written_today", 3).commit();
        MainActivity activity = open("receive");
        ComposeView view = ContentSetter.composeViewOf(activity);
        String label = activity.getString(R.string.receive_write_back);
        assertTrue(shows(view, "Today: 3 records written"));
        assertTrue(shows(view, "The integration sends: WEIGHT, HEIGHT"));

        // Two integrations: turning it on asks which one.
        tap(view, label);
        // Picking the second URL must store it as the source and turn write-back on.
        tap(view, "https://hooks.example/lab");

        assertTrue(prefs.getBoolean("receive_enabled", false));
        assertEquals("https://hooks.example/lab", prefs.getString("receive_source_url", null));
        // The write-back row then carries the chosen URL and "On" as texts after its label.
        assertTrue(shows(view, label + " | https://hooks.example/lab | On"));

        // A metric whose write permission is missing asks for it first.
        tap(view, "\uD83D\uDD12 " + activity.getString(R.string.data_type_weight) + " | Off");
        // The newest view is the dialog just opened on top of the activity's view.
        List<ComposeView> views = ComposeView.activeViews();
        assertTrue(shows(views.get(views.size() - 1), activity.getString(R.string.ld_permission_write_prompt, activity.getString(R.string.data_type_weight))));
        assertTrue(shows(views.get(views.size() - 1), activity.getString(R.string.health_permission_required_title)));
    }

    @Test
    public void aMetricWhoseWritePermissionIsGrantedTurnsOnWithoutAPrompt() throws InterruptedException {
        new HealthConnectStandIn("com.calvatec.lifedashboard").install().grantAll();
        // SDK_INT is saved before installHealthConnectApp and put back in finally, so later tests
        // see the original value even when this one fails.
        int sdk = Build.VERSION.SDK_INT;
        HealthPermissionTestKt.installHealthConnectApp();
        try {
            MainActivity activity = open("receive");
            ComposeView view = ContentSetter.composeViewOf(activity);
            String weight = activity.getString(R.string.data_type_weight);
            // Polls for up to 200 × 25 ms = 5 s until the weight row shows "Off". If it never
            // does, the loop ends quietly and the tap below fails with the screen's lines.
            for (int i = 0; i < 200 && !shows(view, ": " + weight + " | Off"); i++) {
                Thread.sleep(25);
            }

            tap(view, weight + " | Off");

            // The description is the failure message, so a wrong state shows what the screen did
            // show.
            assertTrue(view.describe().toString(), shows(view, ": " + weight + " | On"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void withNoIntegrationTheScreenSaysToSetOneUp() {
        MainActivity activity = open("receive");
        ComposeView view = ContentSetter.composeViewOf(activity);

        // With no destinations saved, turning write-back on must not store it as enabled and must
        // show the set-up message instead.
        tap(view, activity.getString(R.string.receive_write_back));

        assertTrue(shows(view, activity.getString(R.string.receive_needs_integration)));
        assertTrue(!prefs.getBoolean("receive_enabled", false));
    }
}
