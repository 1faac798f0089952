package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import unnamed.ComposeView;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private static ComposeView view(AboutActivity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ComposeView) content.getChildAt(0);
    }

    private static List<String> shown(AboutActivity activity) {
        return view(activity).describe();
    }

    /** Taps the middle of the control whose texts start with label ("control x,y wxh: label | ..."). */
    private static void tap(AboutActivity activity, String label) {
        ComposeView view = view(activity);
        String line = view.describe().stream().filter(l -> l.startsWith("control ") && l.contains(": " + label)).findFirst()
                .orElseThrow(() -> new AssertionError(label + " not shown: " + view.describe()));
        String[] place = line.substring("control ".length(), line.indexOf(':')).split("[ ,x]");
        view.tap(Integer.parseInt(place[0]) + Integer.parseInt(place[2]) / 2f, Integer.parseInt(place[1]) + Integer.parseInt(place[3]) / 2f);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static boolean has(List<String> lines, String suffix) {
        return lines.stream().anyMatch(line -> line.endsWith(suffix));
    }

    @Test
    public void opensWithItsTitleTheAppNameAndTheVersionName() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.7.3";

        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<String> lines = shown(activity);

        assertTrue(lines.toString(), has(lines, ": About"));
        assertTrue(lines.toString(), has(lines, ": Life Dashboard"));
        assertTrue(lines.toString(), has(lines, ": 2.7.3"));
    }

    @Test
    public void aLinkOpensItsPageInTheBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.7.3";
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        tap(activity, "What's new");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://github.com/sampledev/life-dashboard-companion-app/releases/tag/2.7.3", started.getDataString());
    }
}
