/*
 * Drives MainActivity under Robolectric through onboarding, pairing links, debug-only launch
 * extras and the tab bar, asserting on both the described Compose content and the stored
 * preferences. The helpers read the activity's compose view as text lines of the form "control X,Y
 * WxH: text". They find controls by their exact text and tap at the geometric centre the line
 * reports. Each helper idles the main looper before reading and after acting, so recomposition and
 * posted work have settled before the next step looks at the screen. Tests share the application's
 * preferences through MqttSession and MainActivity's preferencesManager.
 */
package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Looper;


import com.calvatec.lifedashboard.ui.ld.LDRoute$Home;
import com.calvatec.lifedashboard.ui.ld.LDRoute$LogsList;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ScreenTimeHome;
import com.calvatec.lifedashboard.ui.ld.LDRoute$More;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.ComposeView;
import unnamed.ContentSetter;
import unnamed.DestinationEntry;
import unnamed.HealthKind;
import unnamed.LogCategory;
import unnamed.PingRequest;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() moves the activity through create, start and resume; idling afterwards lets the
     * first composition and any posted work finish before the caller inspects it.
     */
    private static MainActivity start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static List<String> screen(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return ContentSetter.composeViewOf(activity).describe();
    }

    // The newest dialog's view.
    private static ComposeView dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        List<ComposeView> views = ComposeView.activeViews();
        // The last active view is taken as the newest dialog; with no active views this throws
        // instead of returning null.
        return views.get(views.size() - 1);
    }

    private static boolean shows(MainActivity activity, String text) {
        for (String line : screen(activity)) {
            // Matching on ": " plus the text means the whole text after the colon must equal it,
            // so "Set up" alone does not match a control whose line ends "MQTT | Set up | …".
            if (line.endsWith(": " + text)) {
                return true;
            }
        }
        return false;
    }

    private static void tap(MainActivity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        tap(ContentSetter.composeViewOf(activity), text);
    }

    // Taps the middle of the control whose texts are exactly text ("control X,Y WxH: text").
    private static void tap(ComposeView view, String text) {
        for (String line : view.describe()) {
            if (line.startsWith("control ") && line.endsWith(": " + text)) {
                // For "control 10,20 100x40: Use" the slice is "10,20 100x40", which splits on
                // space, comma or x into 10, 20, 100, 40; the tap lands at (10 + 50, 20 + 20) =
                // (60, 40).
                String[] place = line.substring(8, line.indexOf(':')).split("[ ,x]");
                view.tap(Integer.parseInt(place[0]) + Integer.parseInt(place[2]) / 2f, Integer.parseInt(place[1]) + Integer.parseInt(place[3]) / 2f);
                // Idling after the tap lets the click's state changes recompose before the caller
                // reads the screen again.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The failure message includes the full description so a test failure shows which controls
        // were on screen.
        throw new AssertionError("no control " + text + " in " + view.describe());
    }

    // Types text into the n-th empty text field (a control that shows no text).
    private static void type(MainActivity activity, int n, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView view = ContentSetter.composeViewOf(activity);
        for (String line : view.describe()) {
            // Only controls with no text count, and the post-decrement makes n a zero-based index
            // among them. Once a field has been typed into it stops counting, so the same field's
            // index can shift between calls.
            if (line.startsWith("control ") && line.endsWith(": ") && n-- == 0) {
                String[] place = line.substring(8, line.indexOf(':')).split("[ ,x]");
                // Tapping 4 pixels in from the left edge at the vertical middle focuses the field
                // before typing into it.
                view.tap(Integer.parseInt(place[0]) + 4, Integer.parseInt(place[1]) + Integer.parseInt(place[3]) / 2f);
                view.typeText(text);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no empty field " + n + " in " + view.describe());
    }

    private static Intent link(String data) {
        // setClass makes the VIEW intent explicit, so it reaches MainActivity without going
        // through intent-filter resolution.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(data)).setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    private static void onboardingDone() {
        // commit writes synchronously, so the flag is in place before the activity is started and
        // reads it.
        new MqttSession(RuntimeEnvironment.getApplication()).preferences.edit().putBoolean("onboarding_completed", true).commit();
    }

    @Test
    public void newUserGoesThroughEveryStepOfOnboardingToTheDashboard() throws Exception {
        AndroidKeyStoreStandIn.install();
        // Port 0 lets the system pick a free port, so the webhook URL points at a live local
        // endpoint for the length of the test.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/hook";
            MainActivity activity = start(new Intent(Intent.ACTION_MAIN));

            assertTrue(shows(activity, "Step 1 of 3"));
            type(activity, 0, url);
            tap(activity, "MQTT | Set up | \u203A");
            // The URL field is no longer empty, so the MQTT host field is now the first empty
            // field, index 0.
            type(activity, 0, "127.0.0.1");
            tap(activity, "Use");
            assertTrue(shows(activity, "Step 2 of 3"));
            assertTrue(shows(activity, url));
            tap(activity, "Save");
            assertTrue(shows(activity, "Step 3 of 3"));
            tap(activity, "Open the dashboard");

            MqttSession session = activity.preferencesManager;
            assertEquals(url, ((DestinationEntry) session.getDestinations(LogCategory.HEALTH_CONNECT).get(0)).url);
            assertEquals(url, ((DestinationEntry) session.getDestinations(LogCategory.SCREEN_TIME).get(0)).url);
            assertEquals("127.0.0.1", session.loadBrokerConfig("mqtt_").host);
            assertTrue(session.settingsFor(HealthKind.HEALTH).enabled);
            assertEquals("127.0.0.1", session.settingsFor(HealthKind.SCREEN_TIME).host);
            assertTrue(session.preferences.getBoolean("onboarding_completed", false));
            // Finishing onboarding must land on the Home route, not just hide the wizard.
            assertEquals(LDRoute$Home.INSTANCE, activity.routeState.current());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void skippingOnboardingShowsTheDashboard() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));

        tap(activity, "Skip setup");

        // The activity shows no action bar even after onboarding.
        assertNull(activity.getActionBar());
        assertFalse(shows(activity, "Skip setup"));
        assertTrue(activity.preferencesManager.preferences.getBoolean("onboarding_completed", false));
        assertEquals(LDRoute$Home.INSTANCE, activity.routeState.current());
    }

    @Test
    public void stepExtraOpensItsOnboardingStepWhoseSkipAsksToSave() {
        // The debuggable flag is what lets the "ld.step" extra be honoured; compare
        // routeExtraIsIgnoredOutsideDebuggableBuilds.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // The step extra is zero-based, so 1 opens the screen labelled "Step 2 of 3".
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN).putExtra("ld.step", 1));

        assertTrue(shows(activity, "Step 2 of 3"));
        assertTrue(shows(activity, activity.getString(R.string.ld_onboarding_nothing_chosen)));
        tap(activity, "Skip setup");
        // Skipping from this step opens a dialog; Save is tapped in that newest dialog view, not
        // in the activity's content.
        tap(dialog(), "Save");
        assertTrue(activity.preferencesManager.preferences.getBoolean("onboarding_completed", false));
        assertEquals(LDRoute$Home.INSTANCE, activity.routeState.current());
    }

    @Test
    public void invalidMqttHostShowsItsErrorAndKeepsOnboarding() {
        AndroidKeyStoreStandIn.install();
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));

        tap(activity, "MQTT | Set up | \u203A");
        // No URL was typed, so the URL field is still the first empty field and the host field is
        // index 1. The host contains an underscore and an exclamation mark.
        type(activity, 1, "broker_.local!");
        tap(activity, "Use");

        assertTrue(shows(activity, activity.getString(R.string.mqtt_host_invalid)));
        assertTrue(shows(activity, "Where should your data go?"));
        // An empty host shows the rejected value was never saved to the "mqtt_" broker config.
        assertEquals("", activity.preferencesManager.loadBrokerConfig("mqtt_").host);
        assertFalse(activity.preferencesManager.preferences.getBoolean("onboarding_completed", false));
    }

    @Test
    public void malformedWebhookUrlShowsItsErrorAndIsNotStored() {
        AndroidKeyStoreStandIn.install();
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));

        // Without a scheme and with a space in it, this text must be refused before anything is
        // stored.
        type(activity, 0, "hooks.example/in put");
        tap(activity, "Add");

        assertTrue(shows(activity, activity.getString(R.string.webhook_enter_valid_url)));
        assertTrue(activity.preferencesManager.getDestinations(LogCategory.HEALTH_CONNECT).isEmpty());
        assertTrue(activity.preferencesManager.getDestinations(LogCategory.SCREEN_TIME).isEmpty());
        assertFalse(activity.preferencesManager.preferences.getBoolean("onboarding_completed", false));
    }

    @Test
    public void pairingLinkBecomesThePendingPairing() {
        // The sources list mixes lower- and upper-case names, and the expected set below holds
        // both categories, so either spelling is accepted.
        MainActivity activity = start(link("lifedashboard://pair?v=1&name=Kitchen&url=https://hooks.example/in&secret=s3&sources=health_connect,SCREEN_TIME"));

        LinkedHashSet sources = new LinkedHashSet(Arrays.asList(LogCategory.HEALTH_CONNECT, LogCategory.SCREEN_TIME));
        assertEquals(new PingRequest("Kitchen", "https://hooks.example/in", "s3", sources), activity.getViewModel().pendingPairing.getValue());
        // Closing its dialog drops it.
        tap(dialog(), activity.getString(R.string.common_close));
        assertNull(activity.getViewModel().pendingPairing.getValue());
    }

    @Test
    public void pairingUsedFromThePingDialogFinishesOnboarding() {
        AndroidKeyStoreStandIn.install();
        // Onboarding is not finished, so the pairing dialog appears over the wizard.
        MainActivity activity = start(link("lifedashboard://pair?v=1&name=Kitchen&url=https://hooks.example/in&secret=s3&sources=health_connect"));

        ComposeView dialog = dialog();
        assertTrue(dialog.describe().toString().contains(": Kitchen"));
        // Using the pairing stores its URL as a HEALTH_CONNECT destination straight away, before
        // onboarding is completed.
        tap(dialog, "Use");
        assertEquals("https://hooks.example/in", ((DestinationEntry) activity.preferencesManager.getDestinations(LogCategory.HEALTH_CONNECT).get(0)).url);
        // The wizard then offers the paired destination by its name.
        assertTrue(shows(activity, "Kitchen"));
        tap(activity, "Use");
        tap(activity, "Save");
        tap(activity, "Open the dashboard");

        assertFalse(shows(activity, "Where should your data go?"));
        assertTrue(activity.preferencesManager.preferences.getBoolean("onboarding_completed", false));
        assertNull(activity.getViewModel().pendingPairing.getValue());
    }

    @Test
    public void refusedPairingLinksShowTheirToasts() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));

        // Each refused link shows its own toast: v=2 is an unsupported version, the second link
        // has no url, and the third lists only an unknown source.
        activity.onNewIntent(link("lifedashboard://pair?v=2&name=a&url=https://h.example&sources=health_connect"));
        assertEquals(activity.getString(R.string.pairing_error_version), ShadowToast.getTextOfLatestToast());
        activity.onNewIntent(link("lifedashboard://pair?v=1&name=a&sources=health_connect"));
        assertEquals(activity.getString(R.string.pairing_error_incomplete), ShadowToast.getTextOfLatestToast());
        activity.onNewIntent(link("lifedashboard://pair?v=1&name=a&url=https://h.example&sources=fitness"));
        assertEquals(activity.getString(R.string.pairing_error_no_source), ShadowToast.getTextOfLatestToast());
        // None of the refused links may leave a pending pairing behind.
        assertNull(activity.getViewModel().pendingPairing.getValue());
    }

    @Test
    public void otherViewIntentsAreLeftAlone() {
        // Only the lifedashboard scheme is handled; an https link with the same path and query
        // causes no toast and no pairing.
        MainActivity activity = start(link("https://hooks.example/pair?v=1&name=a&url=https://h.example&sources=health_connect"));

        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(activity.getViewModel().pendingPairing.getValue());
    }

    @Test
    public void routeExtraOpensItsRouteAndBackReturns() {
        onboardingDone();
        // The debuggable flag lets the "ld.route" extra open the More route directly.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN).putExtra("ld.route", "more"));
        // Reading the screen idles the looper so the requested route has been applied before it is
        // checked.
        screen(activity);

        assertEquals(LDRoute$More.INSTANCE, activity.routeState.current());
        // The first back press pops More to Home without finishing; the second, from Home,
        // finishes the activity.
        activity.onBackPressed();
        screen(activity);
        assertEquals(LDRoute$Home.INSTANCE, activity.routeState.current());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void routeExtraIsIgnoredOutsideDebuggableBuilds() {
        onboardingDone();
        // This test leaves the debuggable flag unset, so the same extra must be ignored.
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN).putExtra("ld.route", "more"));
        screen(activity);

        // routeFlow stays null, so no route was requested and the activity stays on Home.
        assertNull(activity.routeFlow.getValue());
        assertEquals(LDRoute$Home.INSTANCE, activity.routeState.current());
    }

    @Test
    public void tabsOpenTheirScreens() {
        onboardingDone();
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));

        // With no destination, the home says where to start.
        assertTrue(shows(activity, activity.getString(R.string.ld_home_hint)));
        // Each tab tap is followed by a route check, covering every tab in both directions back to
        // Home.
        tap(activity, "Screen time");
        assertEquals(LDRoute$ScreenTimeHome.INSTANCE, activity.routeState.current());
        tap(activity, "Logs");
        assertEquals(LDRoute$LogsList.INSTANCE, activity.routeState.current());
        assertTrue(shows(activity, activity.getString(R.string.ld_title_logs)));
        tap(activity, "Health");
        assertEquals(LDRoute$Home.INSTANCE, activity.routeState.current());
    }

    @Test
    public void onboardingRouteOpensTheWizardAfterOnboarding() {
        onboardingDone();
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // The onboarding route reopens the wizard even though onboarding is already marked done.
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN).putExtra("ld.route", "onboarding"));

        tap(activity, "Skip setup");
        // Skipping from the reopened wizard returns to the tabbed dashboard, where the "Screen
        // time" tab is visible.
        assertTrue(shows(activity, "Screen time"));
    }
}
