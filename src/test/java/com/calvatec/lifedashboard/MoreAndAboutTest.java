/*
 * Drives the More screen, its sub-screens and the About pages by opening MainActivity on a named
 * route, then checks what is shown, which route is current, what is stored and which intent is
 * started. Screens are read through ComposeView.describe, whose lines look like "control X,Y WxH:
 * texts", with a row's texts joined by " | ". The helpers here match those lines by their ending
 * and tap a control at the middle of its bounds. Each helper idles the main looper first, so
 * recompositions and posted work have run before the view is read. Work that ends off the main
 * thread, such as an export, is awaited by polling with short sleeps.
 */
package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowInsetsController;

import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutHelp;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutHome;
import com.calvatec.lifedashboard.ui.ld.LDRoute$BackupRestore;
import com.calvatec.lifedashboard.ui.ld.LDRoute$ExportData;
import com.calvatec.lifedashboard.ui.ld.LDRoute$NotificationSettings;
import com.calvatec.lifedashboard.ui.ld.LDRoute$Advanced;
import com.calvatec.lifedashboard.ui.ld.LDRoute$More;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.AppTheme;
import unnamed.ComposeView;
import unnamed.HealthConnectStandIn;
import unnamed.ContentSetter;
import unnamed.DrawScope;
import unnamed.ExportFormat;
import unnamed.ThemeMode;

/** The More, advanced, notification, backup, export and About screens. */
@RunWith(RobolectricTestRunner.class)
public class MoreAndAboutTest {
    @Before
    public void onboarded() {
        // Marks onboarding as done in the preferences MqttSession exposes, before any activity is
        // built; commit writes synchronously, so the flag is already stored when MainActivity
        // starts.
        new MqttSession(RuntimeEnvironment.getApplication()).preferences.edit().putBoolean("onboarding_completed", true).commit();
        // ORs FLAG_DEBUGGABLE into the application's own ApplicationInfo, so code reading that
        // flag at run time sees a debuggable app for the rest of the test.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    // FileProvider keeps each authority's roots in a static cache, which outlives this test's data
    // directory in Robolectric's shared sandbox: forget them, so a later test's files are found.
    @After
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) {
            ((Map<?, ?>) cache.get(null)).clear();
        }
    }

    /**
     * The route name goes in the "ld.route" extra; setup runs the activity through create, start,
     * resume and visible, and the idle lets the routed screen compose before the test reads it.
     */
    private static MainActivity open(String route) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("ld.route", route)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Idles before describing, so a tap's effect or a route change is already in the returned
     * lines.
     */
    private static List<String> screen(ComposeView view) {
        shadowOf(Looper.getMainLooper()).idle();
        return view.describe();
    }

    /**
     * Matches only a line that ends in ": " plus the whole text, so part of a row's texts, such as
     * a title without its " | " subtitle, is not found. RouteScreenTest's shows matches anywhere
     * in a line instead.
     */
    private static boolean shows(ComposeView view, String text) {
        for (String line : screen(view)) {
            if (line.endsWith(": " + text)) {
                return true;
            }
        }
        return false;
    }

    // Taps the middle of the control whose texts are exactly text ("control X,Y WxH: text"), or text
    // and a settings row's chevron.
    private static void tap(ComposeView view, String text) {
        for (String line : screen(view)) {
            // The second form admits a settings row whose last text is the chevron, so callers can
            // pass the row's label alone.
            if (line.startsWith("control ") && (line.endsWith(": " + text) || line.endsWith(": " + text + " | \u203A"))) {
                // Cutting the 8 characters of "control " up to the colon leaves "X,Y WxH", which
                // the split turns into X, Y, W, H: "control 10,20 100x40: OK" gives 10, 20, 100
                // and 40.
                String[] place = line.substring(8, line.indexOf(':')).split("[ ,x]");
                // Dividing by 2f keeps half a pixel, so the example taps at 60, 40, and a width of
                // 101 gives 60.5.
                view.tap(Integer.parseInt(place[0]) + Integer.parseInt(place[2]) / 2f, Integer.parseInt(place[1]) + Integer.parseInt(place[3]) / 2f);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Dumps the whole description so a failure shows which texts the screen did have.
        throw new AssertionError("no control " + text + " in " + view.describe());
    }

    // The newest dialog's view.
    private static ComposeView dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        // The newest view is taken to be the last in activeViews; with no views, get throws
        // instead of returning null.
        List<ComposeView> views = ComposeView.activeViews();
        return views.get(views.size() - 1);
    }

    private static String readAsset(String path) {
        // Reads the bundled asset as UTF-8, the same text the dialog must show; an IOException
        // becomes an AssertionError so the test fails with its cause.
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void openSourceRouteListsTheLicencesAndOpensOne() {
        MainActivity activity = open("aboutOpenSource");
        ComposeView view = ContentSetter.composeViewOf(activity);

        assertTrue(shows(view, "Space Mono"));
        // The row's texts are the font name and its licence, so both are given to match its whole
        // ending.
        tap(view, "Space Grotesk | OFL");
        // The whole licence file must appear as the text of a single line in the dialog.
        assertTrue(shows(dialog(), readAsset("licences/SpaceGrotesk-OFL.txt")));
    }

    @Test
    public void privacyActivityShowsItsTextAndBackCloses() {
        // Built directly rather than through MainActivity's route, so finishing is this activity's
        // own.
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        ComposeView view = ContentSetter.composeViewOf(activity);

        assertTrue(shows(view, activity.getString(R.string.privacy_title)));
        assertTrue(shows(view, activity.getString(R.string.privacy_text)));
        assertFalse(activity.isFinishing());
        // An empty text matches a control whose line ends in ": ", one with no text at all. The
        // first such control is the one tapped, and it must finish the activity.
        tap(view, "");
        assertTrue(activity.isFinishing());
    }

    /**
     * A 411 by 1400 dp screen, taller than the default, for the About list from heading to footer.
     */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void aboutHomeShowsItsRowsSevenHeaderTapsToggleDebugModeAndItOpensTheHelpScreen() {
        MainActivity activity = open("about");
        ComposeView view = ContentSetter.composeViewOf(activity);
        assertTrue(shows(view, activity.getString(R.string.ld_about_heading)));
        assertTrue(shows(view, "Home Assistant | " + activity.getString(R.string.ld_about_pair_code)));
        assertTrue(shows(view, activity.getString(R.string.ld_about_own_server) + " | " + activity.getString(R.string.ld_about_own_server_sub)));
        assertTrue(shows(view, activity.getString(R.string.about_github)));

        // Debug mode adds the update time to the footer's version.
        for (int i = 0; i < 7; i++) {
            assertFalse(screen(view).stream().anyMatch(line -> line.contains(": v1.0 \u00b7 ")));
            // The check runs before each tap, so the marker must still be missing after six taps;
            // only the seventh may add it.
            tap(view, activity.getString(R.string.app_name));
        }
        assertTrue(screen(view).toString(), screen(view).stream().anyMatch(line -> line.contains(": v1.0 \u00b7 ")));

        tap(view, activity.getString(R.string.about_help_title));

        // Routes without arguments are single INSTANCE objects, so the comparison is by equality
        // with that object.
        assertEquals(LDRoute$AboutHelp.INSTANCE, activity.routeState.current());
        assertTrue(shows(view, activity.getString(R.string.ld_about_setup_guide)));
    }

    @Test
    public void helpRouteLinksTheReleaseNotesOfThisVersion() {
        MainActivity activity = open("aboutHelp");
        ComposeView view = ContentSetter.composeViewOf(activity);

        // The row shows the version with a leading "v", while the started intent's data ends in
        // the bare version.
        tap(view, activity.getString(R.string.about_whats_new) + " | v1.0");

        // Reads the intent the activity itself started when the row was tapped.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://github.com/sampledev/life-dashboard-companion-app/releases/tag/1.0", started.getDataString());
    }

    @Test
    public void supportRouteShowsTheWaysToSupport() {
        MainActivity activity = open("aboutSupport");
        ComposeView view = ContentSetter.composeViewOf(activity);

        assertTrue(shows(view, activity.getString(R.string.about_support_title)));
        assertTrue(shows(view, activity.getString(R.string.ld_about_star)));
        assertTrue(shows(view, activity.getString(R.string.about_coffee)));
    }

    @Test
    public void privacyRouteShowsThePrivacyText() {
        MainActivity activity = open("aboutPrivacy");

        assertTrue(shows(ContentSetter.composeViewOf(activity), activity.getString(R.string.privacy_text)));
    }

    // Native graphics, so that the picture holds what the view draws.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void darkThemeDrawsTheScreenInTheDarkSchemesColours() {
        // Stores the theme as the enum's name before the activity opens, so the first frame is
        // already drawn in the dark scheme.
        new MqttSession(RuntimeEnvironment.getApplication()).preferences.edit().putString("theme", ThemeMode.DARK.name()).commit();
        MainActivity activity = open("aboutPrivacy");
        ComposeView view = ContentSetter.composeViewOf(activity);
        String text = activity.getString(R.string.privacy_text);
        String line = screen(view).stream().filter(l -> l.endsWith(": " + text)).findFirst().orElseThrow(AssertionError::new);
        // Cuts 5 characters, not the 8 of "control ", so this matched line is not a control line;
        // the split then yields X, Y, W, H as in tap.
        String[] place = line.substring(5, line.indexOf(':')).split("[ ,x]");
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view into an ARGB_8888 bitmap the size of the view, so single pixels can be
        // compared with the theme's colours.
        view.draw(new Canvas(picture));

        // The bottom-right pixel must be the dark background.
        assertEquals(DrawScope.toArgb(AppTheme.DarkColors.background), picture.getPixel(view.getWidth() - 1, view.getHeight() - 1));
        int textPixels = 0;
        // Counts pixels inside the text's bounds whose colour is exactly onBackground.
        // Anti-aliased edges do not count, but at least one full text pixel must.
        for (int y = Integer.parseInt(place[1]); y < Integer.parseInt(place[1]) + Integer.parseInt(place[3]); y++) {
            for (int x = Integer.parseInt(place[0]); x < Integer.parseInt(place[0]) + Integer.parseInt(place[2]); x++) {
                textPixels += picture.getPixel(x, y) == DrawScope.toArgb(AppTheme.DarkColors.onBackground) ? 1 : 0;
            }
        }
        assertTrue(textPixels > 0);
    }

    @Test
    public void nerdRouteShowsTheDeliveryFiguresOfTheLog() {
        MqttSession session = new MqttSession(RuntimeEnvironment.getApplication());
        // 86400000 ms is a day, so the three logs are 3 days, one minute and one second old.
        long now = System.currentTimeMillis();
        session.save(new WebhookLog("1", now - 3 * 86400000L, "https://h.example", 200, true, null, "steps", 4, "{\"steps\":[1,2,3,4]}", "HEALTH_CONNECT"));
        session.save(new WebhookLog("2", now - 60000L, "https://h.example", 200, true, null, "apps", 7, "{}", "SCREEN_TIME"));
        // The newest log failed with 2 records; the two older ones succeeded with 4 and 7.
        session.save(new WebhookLog("3", now - 1000L, "https://h.example", 500, false, "HTTP 500", "steps", 2, "{}", "HEALTH_CONNECT"));
        MainActivity activity = open("aboutNerd");
        List<String> shown = screen(ContentSetter.composeViewOf(activity));

        // The expected figures leave the failed log out: 2 deliveries, 11 = 4 + 7 records, 4 for
        // health and 7 for screen time, not 13 records.
        assertEquals("2", valueOf(shown, activity.getString(R.string.nerd_deliveries)));
        assertEquals("11", valueOf(shown, activity.getString(R.string.nerd_records)));
        assertEquals("4", valueOf(shown, activity.getString(R.string.ld_nerd_records_health)));
        assertEquals("7", valueOf(shown, activity.getString(R.string.ld_nerd_records_screen_time)));
        // Last sync follows the newest log, the failed one, so its value ends with the failed
        // wording.
        assertTrue(valueOf(shown, activity.getString(R.string.dashboard_last_sync)).endsWith(", " + activity.getString(R.string.dashboard_last_sync_failed)));
        // The 3 days come from the oldest log.
        assertTrue(shown.toString(), shows(ContentSetter.composeViewOf(activity), "That is 3 days"));
    }

    // The text shown after the label in a figures list.
    private static String valueOf(List<String> lines, String label) {
        // Stopping at size minus one means a label on the last line, with nothing after it, counts
        // as not found.
        for (int i = 0; i + 1 < lines.size(); i++) {
            if (lines.get(i).endsWith(": " + label)) {
                String next = lines.get(i + 1);
                // Keeps what follows the first ": ", so "text 0,0 40x20: 11" gives "11".
                return next.substring(next.indexOf(": ") + 2);
            }
        }
        throw new AssertionError("no " + label + " in " + lines);
    }

    @Test
    public void nerdRouteWithAnEmptyLogSaysSo() {
        // No log entries are saved before opening, so the screen must show the empty message
        // instead of figures.
        MainActivity activity = open("aboutNerd");

        assertTrue(shows(ContentSetter.composeViewOf(activity), activity.getString(R.string.nerd_empty)));
    }

    @Test
    public void themeChoiceOnMoreIsKeptAndApplied() {
        MainActivity activity = open("more");
        ComposeView view = ContentSetter.composeViewOf(activity);
        // The light-status-bars bit is set while the theme is light; masking with it ignores every
        // other appearance bit.
        int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        assertEquals(light, activity.getWindow().getInsetsController().getSystemBarsAppearance() & light);

        tap(view, activity.getString(R.string.about_theme_dark));

        assertEquals(ThemeMode.DARK, activity.preferencesManager.themeMode());
        // Choosing dark must clear that bit at once on the same window, with no new activity.
        assertEquals(0, activity.getWindow().getInsetsController().getSystemBarsAppearance() & light);
        tap(view, activity.getString(R.string.about_theme_light));
        assertEquals(light, activity.getWindow().getInsetsController().getSystemBarsAppearance() & light);
    }

    @Test
    public void moreOpensFromTheHomeAndLeadsToItsScreens() {
        // No route extra, so the activity opens on its home screen and More is reached by a tap.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ComposeView view = ContentSetter.composeViewOf(activity);
        tap(view, activity.getString(R.string.ld_title_more));
        assertEquals(LDRoute$More.INSTANCE, activity.routeState.current());

        // Parallel arrays: tapping rows[i] must make routes[i] current.
        int[] rows = {R.string.sync_advanced_title, R.string.health_notifications_title, R.string.more_export, R.string.more_backup, R.string.main_about};
        // Advanced and ExportData are built fresh, so assertEquals relies on their equals, not on
        // identity.
        Object[] routes = {new LDRoute$Advanced(), LDRoute$NotificationSettings.INSTANCE, new LDRoute$ExportData(), LDRoute$BackupRestore.INSTANCE, LDRoute$AboutHome.INSTANCE};
        for (int i = 0; i < rows.length; i++) {
            tap(view, activity.getString(rows[i]));
            assertEquals(routes[i], activity.routeState.current());
            // Going back returns to More; the screen call that follows idles so the next tap finds
            // More's rows.
            activity.onBackPressed();
            screen(view);
        }
    }

    @Test
    public void exportSharesCsvAndJsonFiles() throws InterruptedException {
        AndroidKeyStoreStandIn.install();
        // Every permission is granted to the app's package before the activity opens.
        new HealthConnectStandIn("com.calvatec.lifedashboard").install().grantAll();
        MainActivity activity = open("exportData");
        ComposeView view = ContentSetter.composeViewOf(activity);
        assertTrue(shows(view, activity.getString(R.string.ld_export_opens_share)));

        // The same view is reused for each format, since a shared export leaves the export screen
        // current.
        for (ExportFormat format : ExportFormat.values()) {
            tap(view, activity.getString(format == ExportFormat.Csv ? R.string.ld_export_csv : R.string.ld_export_json));

            Intent chooser = null;
            // Polls for up to 100 × 50 ms = 5 s; each pass idles the main looper so work posted
            // back from the export runs.
            for (int i = 0; i < 100 && chooser == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                // The application's shadow is asked for the next started activity, and reading it
                // removes that intent, so the next format's poll starts clean.
                chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the actual send intent, whose type must be the format's MIME type.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            assertEquals(format.getMimeType(), send.getType());
            Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
            assertTrue(file.getLastPathSegment().endsWith("." + format.getExtension()));
            // The shared Uri's last segment is the file name, which must exist under the cache
            // directory's exports folder.
            assertTrue(new File(new File(activity.getCacheDir(), "exports"), file.getLastPathSegment()).exists());
        }
    }

    @Test
    public void aFailedExportToastsAndSharesNothing() throws Exception {
        AndroidKeyStoreStandIn.install();
        new HealthConnectStandIn("com.calvatec.lifedashboard").install().grantAll();
        MainActivity activity = open("exportData");
        // A plain file where the exports folder belongs: the export cannot write its file.
        assertTrue(new File(activity.getCacheDir(), "exports").createNewFile());
        ComposeView view = ContentSetter.composeViewOf(activity);

        tap(view, activity.getString(R.string.ld_export_csv));

        String failed = activity.getString(R.string.sync_export_failed);
        // Polls for up to 5 s until the latest toast is the failure text.
        for (int i = 0; i < 100 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // Null means no chooser or other activity was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
