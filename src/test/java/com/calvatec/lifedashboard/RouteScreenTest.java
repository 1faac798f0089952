/*
 * Shared setup and helpers for the screen tests that open a MainActivity route on an onboarded,
 * debuggable app. Before each test, the keystore is installed, SecureStore's static result is
 * cleared so the store opens anew, and TestWorkManager is started; it is stopped after each test.
 * open, tap and shows read the screen through ComposeView.describe after idling the main looper.
 */
package com.calvatec.lifedashboard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.AndroidKeyStoreStandIn;
import unnamed.ComposeView;
import unnamed.TestWorkManager;

/** What the screen tests that open a route on an onboarded, debuggable app share. */
public abstract class RouteScreenTest {
    protected final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void onboarded() throws ReflectiveOperationException {
        AndroidKeyStoreStandIn.install();
        // Looked up by class name and set through reflection; null on the static field makes the
        // next MqttSession open the store from scratch.
        Field result = Class.forName("unnamed.SecureStore").getDeclaredField("result");
        result.setAccessible(true);
        result.set(null, null);
        // Started before any activity is built and stopped in stop, so every test runs with it.
        TestWorkManager.INSTANCE.start(context);
        // Marked before any activity is built; commit stores it synchronously.
        new MqttSession(context).preferences.edit().putBoolean("onboarding_completed", true).commit();
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @After
    public void stop() {
        TestWorkManager.INSTANCE.stop();
    }

    protected static MainActivity open(String route) {
        // The route name goes in the "ld.route" extra; the idle after setup lets the routed screen
        // compose before a test reads it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN).putExtra("ld.route", route)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // Taps the middle of the control whose texts start with text.
    protected static void tap(ComposeView view, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> lines = view.describe();
        for (String line : lines) {
            // Matches ": " followed by the text anywhere in a control line, so a row is found by
            // its label alone even when more texts follow; the first match is tapped.
            if (line.startsWith("control ") && line.contains(": " + text)) {
                // "control 10,20 100x40: OK" gives 10, 20, 100 and 40, tapped at 60, 40.
                String[] place = line.substring(8, line.indexOf(':')).split("[ ,x]");
                view.tap(Integer.parseInt(place[0]) + Integer.parseInt(place[2]) / 2f, Integer.parseInt(place[1]) + Integer.parseInt(place[3]) / 2f);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no control " + text + " in " + lines);
    }

    protected static boolean shows(ComposeView view, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        // Matches anywhere in any line, so a part of a row's texts is enough.
        return view.describe().stream().anyMatch(line -> line.contains(text));
    }
}
