/*
 * Checks that starting the application deletes cached files in the exports folder that are more
 * than a day old and keeps newer ones.
 */
package com.calvatec.lifedashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class LifeDashboardApplicationTest {
    @Test
    public void startPrunesExportsOlderThanADay() throws IOException {
        LifeDashboardApplication app = (LifeDashboardApplication) RuntimeEnvironment.getApplication();
        File exports = new File(app.getCacheDir(), "exports");
        // The exports folder may not exist yet in a fresh cache directory, so it is created before
        // placing the files.
        exports.mkdirs();
        File old = new File(exports, "old.csv");
        File fresh = new File(exports, "fresh.csv");
        old.createNewFile();
        fresh.createNewFile();
        // Two days is 2 × 86,400,000 ms, well past a one-day cutoff; fresh keeps its creation
        // time, so only old should be removed.
        old.setLastModified(System.currentTimeMillis() - 2 * 86_400_000L);

        // The application has already been created by the runner, so onCreate is called again to
        // make the pruning run after both files exist.
        app.onCreate();

        assertFalse(old.exists());
        assertTrue(fresh.exists());
    }
}
