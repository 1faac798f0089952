/*
 * Robolectric tests of the about screen. Each test builds AboutActivity, idles the main looper,
 * and reads the screen through ComposeView.describe, whose lines have the form "control x,y wxh:
 * text | text" or "text ...". The version tests set the package's version name on the shadow
 * package manager before the activity is created, because the screen reads it at creation. Taps
 * land at the centre of a control's box. Dialog content is read across all active ComposeViews,
 * and the newest one is taken to be the open dialog.
 */
package com.calvatec.lifedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ComposeView;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    /**
     * Lets a simulated second of main-looper work run so pending and delayed UI work is done. The
     * cast requires the first child of the content frame to be a ComposeView.
     */
    private static ComposeView view(AboutActivity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ComposeView) content.getChildAt(0);
    }

    private static List<String> shown(AboutActivity activity) {
        return view(activity).describe();
    }

    /** Taps the middle of the control whose texts start with label ("control x,y wxh: label | ..."). */
    private static void tap(ComposeView view, String label) {
        String line = view.describe().stream().filter(l -> l.startsWith("control ") && l.contains(": " + label)).findFirst()
                .orElseThrow(() -> new AssertionError(label + " not shown: " + view.describe()));
        // Takes the box between "control " and the colon and splits it on space, comma and x. For
        // example, "control 10,20 100x40: What's new" gives 10, 20, 100 and 40, so the tap lands
        // at 60, 40.
        String[] place = line.substring("control ".length(), line.indexOf(':')).split("[ ,x]");
        view.tap(Integer.parseInt(place[0]) + Integer.parseInt(place[2]) / 2f, Integer.parseInt(place[1]) + Integer.parseInt(place[3]) / 2f);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Every line that the activity and its dialogs show. */
    private static List<String> everything() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> lines = new ArrayList<>();
        for (ComposeView view : ComposeView.activeViews()) {
            lines.addAll(view.describe());
        }
        return lines;
    }

    /**
     * The suffix match only compares what follows the last separator, so callers pass ": " plus
     * the whole text. This also stops ": 1.0" from matching a line that ends in ": v1.0".
     */
    private static boolean has(List<String> lines, String suffix) {
        return lines.stream().anyMatch(line -> line.endsWith(suffix));
    }

    @Test
    public void opensWithItsTitleTheAppNameAndTheVersionName() {
        Application app = RuntimeEnvironment.getApplication();
        // Changes the shadow package manager's own PackageInfo before the activity is built, so
        // the screen reads this version at creation.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.7.3";

        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<String> lines = shown(activity);

        assertTrue(lines.toString(), has(lines, ": About"));
        assertTrue(lines.toString(), has(lines, ": Life Dashboard"));
        assertTrue(lines.toString(), has(lines, ": 2.7.3"));
    }

    @Test
    public void withoutAVersionNameThePackageCountsAs1_0() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = null;

        List<String> lines = shown(Robolectric.buildActivity(AboutActivity.class).setup().get());

        assertTrue(lines.toString(), has(lines, ": 1.0"));
        assertTrue(lines.toString(), has(lines, ": v1.0"));
    }

    @Test
    public void aLinkOpensItsPageInTheBrowser() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.7.3";
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        tap(view(activity), "What's new");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The page address ends with the version name set above, which shows the link is built
        // from the package's version.
        assertEquals("https://github.com/sampledev/life-dashboard-companion-app/releases/tag/2.7.3", started.getDataString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aLicenceOpensInADialogWithItsTextAndClosingRemovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String licence;
        try (InputStream in = app.getAssets().open("licences/SpaceMono-OFL.txt")) {
            licence = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertFalse(has(shown(activity), ": " + licence));

        tap(view(activity), "Space Mono");
        // The licence appears in a dialog window, outside the activity's content view, so all
        // active views are read.
        List<String> open = everything();
        assertTrue(open.toString(), has(open, ": " + licence));

        // The newest active view is taken to be the dialog, and Close is tapped there rather than
        // in the activity.
        List<ComposeView> views = ComposeView.activeViews();
        tap(views.get(views.size() - 1), "Close");

        List<String> closed = everything();
        assertFalse(closed.toString(), has(closed, ": " + licence));
        assertTrue(closed.toString(), has(closed, ": Space Mono"));
    }
}
