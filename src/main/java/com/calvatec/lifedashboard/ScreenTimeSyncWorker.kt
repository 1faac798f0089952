package com.calvatec.lifedashboard

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import unnamed.LogCategory
import unnamed.ScreenTimeRepository
import unnamed.SyncWorkTracker

/**
 * One background sync of the screen time, queued by SyncWorkTracker from the "when to send"
 * settings. SuspendTask kind 21 holds the compiled form of doWork: the same as the health worker.
 */
class ScreenTimeSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    val repository = ScreenTimeRepository(context)

    override suspend fun doWork(): Result {
        try {
            val result = repository.sync()
            // A failed sync is tried again later; any other result ends the run as done.
            return if (result.isFailure) Result.retry() else Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.retry()
        } finally {
            // The run is recorded once the sync has finished, whatever its result.
            SyncWorkTracker.onWorkFinished(applicationContext, LogCategory.SCREEN_TIME, id, tags)
        }
    }
}
