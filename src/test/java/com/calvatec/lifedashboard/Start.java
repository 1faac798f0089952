/*
 * Runs the app under Robolectric and prints what it shows, for conditions chosen by system
 * properties. start sets up the key store, the application and TestWorkManager, then builds the
 * launch intent from the ld properties. It starts MainActivity, drains the main looper, and prints
 * any toast, pending pairing, route, screen lines and dialog lines, then saves a picture of the
 * window. about does the same more briefly for AboutActivity, and only when asked for. idleMain is
 * the shared step that runs queued main-thread work before anything is read.
 */
package com.calvatec.lifedashboard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.ComposeView;
import unnamed.ContentSetter;

/**
 * The start command (README): Robolectric plays the Android host, creates the application from the
 * manifest and runs its onCreate, then starts MainActivity with the intent the system properties
 * give: -Dld.data=LINK makes it a VIEW intent for that link (a pairing link), -Dld.route=NAME adds
 * the debug route extra (the start runs as a debuggable build, where that extra is honoured; the
 * route opens on the dashboard, so after onboarding: -Dld.onboarded=true starts with onboarding
 * already completed); -Dld.step=N starts onboarding at its step N (from 0), debuggable too. It
 * lets the main looper run and prints what the screen shows (and any dialog over it), and writes a
 * PNG of the window to target/start.png (with Robolectric's native graphics: the legacy canvas
 * keeps no drawn pixels, so the picture showed only the window's own background).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * -Dld.activity=about: starts AboutActivity, lets its effects run, and prints what it shows
     * (its dialogs included).
     */
    @Test
    public void about() {
        // Without -Dld.activity=about this method returns at once, so an ordinary run of the class
        // passes through it without starting AboutActivity.
        if (!"about".equals(System.getProperty("ld.activity"))) {
            return;
        }
        AboutActivity activity = org.robolectric.Robolectric.buildActivity(AboutActivity.class).setup().get();
        // idleFor moves the looper clock one second ahead, so work posted with a delay of up to a
        // second runs too, which a plain idle would leave queued.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        System.out.println("started " + activity.getClass().getName() + ", it shows:");
        // Every active compose view is printed, not only the activity's own, so dialogs shown over
        // it appear as well.
        for (unnamed.ComposeView view : unnamed.ComposeView.activeViews()) {
            for (String line : view.describe()) {
                System.out.println("  " + line);
            }
        }
    }

    @Test
    public void start() throws IOException {
        // The device's key store provider, which the encrypted settings need (README: stand-ins).
        unnamed.AndroidKeyStoreStandIn.install();
        // By the time getApplication returns, Robolectric has created the application and run its
        // onCreate. The idle that follows runs whatever onCreate posted to the main looper.
        LifeDashboardApplication app = (LifeDashboardApplication) RuntimeEnvironment.getApplication();
        idleMain();
        System.out.println("started " + app.getClass().getName());
        // One line is printed for each LogCategory entry, taken from the entries themselves.
        for (Object category : unnamed.LogCategory.getEntries()) {
            System.out.println("  background task queued for " + category);
        }
        File exports = new File(app.getCacheDir(), "exports");
        // list returns null when the exports directory does not exist, which is printed as absent;
        // otherwise the number of entries left in it is printed.
        String[] kept = exports.list();
        System.out.println("  " + exports + ": " + (kept == null ? "absent" : kept.length + " file(s) newer than a day kept"));

        // What the manifest's androidx.startup provider does on a device, before the activity starts.
        unnamed.TestWorkManager.INSTANCE.start(app);
        String data = System.getProperty("ld.data", "");
        String route = System.getProperty("ld.route", "");
        // Boolean.getBoolean is true only when the property is exactly true, so any other value
        // leaves onboarding to run. commit writes synchronously, before the activity is built and
        // reads the flag.
        if (Boolean.getBoolean("ld.onboarded")) {
            new MqttSession(app).preferences.edit().putBoolean("onboarding_completed", true).commit();
        }
        // An empty ld.data, which is the default, gives a plain MAIN launch; any other value is
        // parsed as the data URI of a VIEW intent.
        Intent intent = data.isEmpty() ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(data));
        intent.setClass(app, MainActivity.class);
        if (!route.isEmpty()) {
            // The flag is set on the application's shared ApplicationInfo before setup, so it is
            // already in place when the activity reads the route extra.
            app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            intent.putExtra("ld.route", route);
        }
        // Integer.getInteger returns null when the property is absent or not a number, so
        // -Dld.step=x adds no step extra.
        if (Integer.getInteger("ld.step") != null) {
            app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            intent.putExtra("ld.step", Integer.getInteger("ld.step").intValue());
        }
        // setup takes the activity through create, start and resume; the idle after it runs the
        // work those callbacks posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idleMain();
        System.out.println("MainActivity " + intent.getAction() + (data.isEmpty() ? "" : " " + data) + (route.isEmpty() ? "" : " ld.route=" + route));
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        Object pending = activity.getViewModel().pendingPairing.getValue();
        if (pending != null) {
            System.out.println("  pending pairing: " + pending);
        }
        if (activity.routeFlow.getValue() != null) {
            System.out.println("  route requested: " + activity.routeFlow.getValue() + " (opens on the dashboard, once onboarding is done)");
        }
        if (activity.routeState != null) {
            System.out.println("  route: " + activity.routeState.current() + " (back stack " + activity.routeState.entries() + ")");
        }
        ComposeView view = ContentSetter.composeViewOf(activity);
        System.out.println("  screen:");
        for (String line : view.describe()) {
            System.out.println("    " + line);
        }
        // Any active view other than the activity's own is reported as a dialog, in the order
        // activeViews gives them.
        for (ComposeView other : ComposeView.activeViews()) {
            if (other != view) {
                System.out.println("  dialog:");
                for (String line : other.describe()) {
                    System.out.println("    " + line);
                }
            }
        }
        View window = activity.getWindow().getDecorView();
        // A window that has not been laid out has zero width or height, and createBitmap rejects
        // such a size, so in that case no picture is taken.
        if (window.getWidth() > 0 && window.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so if target is missing there, the
            // stream throws an IOException and start fails.
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  window picture: " + png.getAbsolutePath());
        }
    }

    /**
     * idle runs every task that is due on the main looper now, without moving its clock forward.
     */
    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
