/*
 * Runs as a coroutine worker under WorkManager, with its whole doWork delegated to
 * BackfillRun.backfill inside a coroutine scope. The companion's Mutex is one instance per
 * process, shared by every worker object, since WorkManager builds a new worker for each run.
 */
package com.calvatec.lifedashboard

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import unnamed.BackfillRun

/**
 * Runs the stored backfill job (BackfillJobStore, prefs "backfill_job") as the unique work
 * "health_backfill_work": doWork runs BackfillRun.backfill (from the job's next window, its
 * outcome as the records sent, a retry, or the failure with the window it stopped at).
 */
class BackfillWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    companion object {
        // Held while a backfill window runs, so two runs never send at the same time.
        @JvmField
        val lock = Mutex()
    }

    override suspend fun doWork(): Result = coroutineScope(BackfillRun.backfill(this))
}
