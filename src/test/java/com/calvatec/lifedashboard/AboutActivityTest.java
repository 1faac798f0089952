package com.calvatec.lifedashboard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
    private static List<String> shown(AboutActivity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ComposeView) content.getChildAt(0)).describe();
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
}
