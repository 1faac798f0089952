/*
 * Robolectric tests that export a configuration backup from the backup route and import it again.
 * The document picker is answered by hand, and the document is backed by an in-memory stream.
 * Setup clears SecureStore's cached result, installs AndroidKeyStoreStandIn and starts
 * TestWorkManager so each test begins like a fresh process, and teardown stops the work manager.
 * backUpAndRestore saves one webhook, exports, changes the webhook, imports, and expects the first
 * URL back, going through the password dialog when a password is given. Screen checks poll with
 * await because export and import complete asynchronously.
 */
package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.ComposeView;
import unnamed.ContentSetter;
import unnamed.DestinationEntry;
import unnamed.LogCategory;
import unnamed.TestWorkManager;

/**
 * The backup and restore screen. A backup written from the screen to the document the
 * picker hands back restores on the screen, plain and with a password; a wrong password is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class BackupScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Uri document = Uri.parse("content://com.android.externalstorage.documents/document/backup.json");
    /**
     * Holds whatever the export writes; the registered input supplier reads from it, so the import
     * sees the backup just written.
     */
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();

    @Before
    public void onboarded() throws ReflectiveOperationException {
        AndroidKeyStoreStandIn.install();
        // SecureStore keeps its opened state in a static field named result, and clearing it makes
        // each test open the store afresh.
        Field result = Class.forName("unnamed.SecureStore").getDeclaredField("result");
        result.setAccessible(true);
        result.set(null, null);
        TestWorkManager.INSTANCE.start(context);
        new MqttSession(context).preferences.edit().putBoolean("onboarding_completed", true).commit();
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        ShadowContentResolver resolver = shadowOf(context.getContentResolver());
        resolver.registerOutputStream(document, written);
        // The supplier gives a new stream on every open, each over a copy of the bytes written so
        // far.
        resolver.registerInputStreamSupplier(document, () -> new ByteArrayInputStream(written.toByteArray()));
    }

    @After
    public void stop() {
        TestWorkManager.INSTANCE.stop();
    }

    private static List<String> lines(ComposeView view) {
        shadowOf(Looper.getMainLooper()).idle();
        return view.describe();
    }

    private static boolean shows(ComposeView view, String text) {
        return lines(view).stream().anyMatch(line -> line.endsWith(": " + text));
    }

    private static void await(BooleanSupplier condition, ComposeView view) throws InterruptedException {
        // Polls up to 400 times, 25 ms apart (about ten seconds), idling the main looper each
        // round so results posted back to it reach the screen.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(lines(view).toString(), condition.getAsBoolean());
    }

    private static void tapAt(ComposeView view, String line) {
        // Eight is the length of "control ". The box "x,y wxh" splits into four numbers, and the
        // tap lands at the box's centre.
        String[] place = line.substring(8, line.indexOf(':')).split("[ ,x]");
        view.tap(Integer.parseInt(place[0]) + Integer.parseInt(place[2]) / 2f, Integer.parseInt(place[1]) + Integer.parseInt(place[3]) / 2f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(ComposeView view, String text) {
        for (String line : lines(view)) {
            // Matches a control whose only text is text, or whose first text is text followed by
            // more after " | ".
            if (line.startsWith("control ") && (line.endsWith(": " + text) || line.contains(": " + text + " | "))) {
                tapAt(view, line);
                return;
            }
        }
        throw new AssertionError("no control " + text + " in " + lines(view));
    }

    // Types into the first text input that is still empty.
    private static void type(ComposeView view, String text) {
        List<String> all = lines(view);
        for (int i = 0; i + 1 < all.size(); i++) {
            String place = all.get(i).substring(all.get(i).indexOf(' ') + 1);
            // An empty field shows as a control line ending in ": " followed by a text line for
            // the same box with nothing after the colon, such as "control 16,300 379x56: " then
            // "text 16,300 379x56: ". Once a field holds text it no longer matches, so two calls
            // fill two fields in order.
            if (all.get(i).equals("control " + place) && place.endsWith(": ") && all.get(i + 1).equals("text " + place)) {
                tapAt(view, all.get(i));
                view.typeText(text);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no empty text field in " + all);
    }

    private static ComposeView dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        List<ComposeView> views = ComposeView.activeViews();
        // The newest active view is taken to be the dialog on top.
        return views.get(views.size() - 1);
    }

    // Hands the document back to the picker the screen started, as the system would.
    private void pick(MainActivity activity, String action) {
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivityForResult().intent;
        assertEquals(action, started.getAction());
        // Delivers RESULT_OK with the test document URI to the intent the screen started, then
        // idles so the screen handles the result.
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().setData(document));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void saveHook(String url) {
        // Replaces the health section's destinations with a single webhook that carries a secret.
        new MqttSession(RuntimeEnvironment.getApplication()).saveDestinations(LogCategory.HEALTH_CONNECT,
                List.of(new DestinationEntry("d1", url, "json", "s3cret", new LinkedHashMap())));
    }

    private static String hook() {
        return ((DestinationEntry) new MqttSession(RuntimeEnvironment.getApplication()).getDestinations(LogCategory.HEALTH_CONNECT).get(0)).url;
    }

    private void backUpAndRestore(String password) throws InterruptedException {
        saveHook("https://hooks.example/before");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("ld.route", "backupRestore")).setup().get();
        ComposeView view = ContentSetter.composeViewOf(activity);
        if (password != null) {
            tap(view, context.getString(R.string.backup_protect));
            // The same password goes into the first two empty fields the protect option shows.
            type(view, password);
            type(view, password);
        }
        tap(view, context.getString(R.string.backup_export));
        pick(activity, Intent.ACTION_CREATE_DOCUMENT);
        await(() -> shows(view, context.getString(R.string.backup_saved)), view);
        String text = written.toString(StandardCharsets.UTF_8);
        // An encrypted backup carries the encrypted-config marker and hides the webhook URL; a
        // plain one shows the URL and has no marker.
        assertEquals(password != null, text.contains("life-dashboard-encrypted-config"));
        assertEquals(password == null, text.contains("hooks.example/before"));

        // The webhook is changed after the export, so the test only passes if the restore brings
        // back the earlier URL.
        saveHook("https://hooks.example/after");
        tap(view, context.getString(R.string.backup_import));
        pick(activity, Intent.ACTION_OPEN_DOCUMENT);
        if (password != null) {
            await(() -> shows(dialog(), context.getString(R.string.backup_encrypted_title)), dialog());
            assertTrue(shows(dialog(), context.getString(R.string.backup_password)));
            // A wrong password must be refused with its message and must leave the current webhook
            // as it was.
            type(dialog(), "wrong password");
            tap(dialog(), context.getString(R.string.backup_unlock));
            await(() -> shows(dialog(), context.getString(R.string.backup_wrong_password)), dialog());
            assertEquals("https://hooks.example/after", hook());
            // Cancel closes the dialog, and the import starts again with a fresh pick so the right
            // password can be tried.
            tap(dialog(), context.getString(R.string.common_cancel));
            tap(view, context.getString(R.string.backup_import));
            pick(activity, Intent.ACTION_OPEN_DOCUMENT);
            await(() -> shows(dialog(), context.getString(R.string.backup_encrypted_title)), dialog());
            type(dialog(), password);
            tap(dialog(), context.getString(R.string.backup_unlock));
        }
        // Both paths end in the import confirmation dialog, where Restore applies the backup.
        await(() -> shows(dialog(), context.getString(R.string.backup_import_title)), dialog());
        tap(dialog(), context.getString(R.string.backup_restore));
        await(() -> shows(view, context.getString(R.string.backup_restored)), view);
        assertEquals("https://hooks.example/before", hook());
    }

    @Test
    public void plainBackupFromTheScreenRestoresOnIt() throws InterruptedException {
        backUpAndRestore(null);
    }

    @Test
    public void passwordBackupRestoresWithItsPasswordOnly() throws InterruptedException {
        backUpAndRestore("correct horse");
    }
}
