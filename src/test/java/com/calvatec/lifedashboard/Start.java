package com.calvatec.lifedashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * The start command (README): Robolectric plays the Android host, creates the application from the
 * manifest and runs its onCreate; this prints what the start did.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * -Dld.activity=about: starts AboutActivity, lets its effects run, and prints what it shows
     * (its dialogs included).
     */
    @Test
    public void about() {
        if (!"about".equals(System.getProperty("ld.activity"))) {
            return;
        }
        AboutActivity activity = org.robolectric.Robolectric.buildActivity(AboutActivity.class).setup().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        System.out.println("started " + activity.getClass().getName() + ", it shows:");
        for (unnamed.ComposeView view : unnamed.ComposeView.activeViews()) {
            for (String line : view.describe()) {
                System.out.println("  " + line);
            }
        }
    }

    @Test
    public void start() {
        LifeDashboardApplication app = (LifeDashboardApplication) RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        System.out.println("started " + app.getClass().getName());
        for (Object category : unnamed.LogCategory.getEntries()) {
            System.out.println("  background task queued for " + category);
        }
        File exports = new File(app.getCacheDir(), "exports");
        String[] kept = exports.list();
        System.out.println("  " + exports + ": " + (kept == null ? "absent" : kept.length + " file(s) newer than a day kept"));
    }
}
