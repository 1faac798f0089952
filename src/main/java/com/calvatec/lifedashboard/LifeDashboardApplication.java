/*
 * Application subclass that, when the process starts, queues one background task per log category
 * on the shared executor and then deletes stale files from the "exports" folder inside the cache
 * directory.
 */
package com.calvatec.lifedashboard;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.concurrent.ExecutorService;

import unnamed.BackgroundExecutor;
import unnamed.LogCategory;
import unnamed.FileShareHelper;
import unnamed.AppSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.CategoryTask;

public class LifeDashboardApplication extends Application {
    public static final int $stable = 0;

    /**
     * Built only when first read; the supplier is given this application instance.
     */
    public final Lazy lazyComponent = LazyKt.lazy(new AppSupplier(this, (byte) 6));

    @Override
    public final void onCreate() {
        super.onCreate();
        ExecutorService executor = BackgroundExecutor.executor;
        // Queue one background task per category.
        for (LogCategory category : (Iterable<LogCategory>) LogCategory.getEntries()) {
            Context applicationContext = getApplicationContext();
            BackgroundExecutor.executor.execute(new CategoryTask(applicationContext, category, (byte) 10));
        }
        // Prune exported files older than one day.
        FileShareHelper.Companion.pruneOlderThan(new File(getCacheDir(), "exports"), System.currentTimeMillis() - 86_400_000L);
    }
}
