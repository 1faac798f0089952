/*
 * A WorkManager coroutine worker. Each run builds its own ScreenTimeRepository from the worker's
 * context and returns the Result that SyncWorkerTask produces.
 */
package com.calvatec.lifedashboard

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import unnamed.ScreenTimeRepository
import unnamed.SyncWorkerTask

/**
 * One background sync of the screen time, queued by SyncWorkTracker from the "when to send"
 * settings. doWork runs SyncWorkerTask kind 21, as the health worker does.
 */
class ScreenTimeSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    val repository = ScreenTimeRepository(context)

    /**
     * coroutineScope returns only after every coroutine the task starts has finished, so the
     * Result covers the whole sync.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun doWork(): Result = coroutineScope(SyncWorkerTask(this, null, 21) as suspend CoroutineScope.() -> Result)
}
