package com.calvatec.lifedashboard

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import unnamed.HealthConnectManager
import unnamed.LogCategory
import unnamed.SyncWorkTracker

/**
 * One background sync of the Health Connect data, queued by SyncWorkTracker from the "when to
 * send" settings. SuspendTask kind 11 holds the compiled form of doWork.
 */
class HealthSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    val repository = HealthConnectManager(context)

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
            SyncWorkTracker.onWorkFinished(applicationContext, LogCategory.HEALTH_CONNECT, id, tags)
        }
    }
}
