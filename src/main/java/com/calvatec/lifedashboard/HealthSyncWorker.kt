/*
 * Runs one sync as a WorkManager coroutine worker. doWork opens a coroutine scope and hands it to
 * a SyncWorkerTask built with this worker, and what that task yields becomes the worker's Result.
 */
package com.calvatec.lifedashboard

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import unnamed.HealthConnectManager
import unnamed.SyncWorkerTask

/**
 * One background sync of the Health Connect data, queued by SyncWorkTracker from the "when to
 * send" settings. doWork runs SyncWorkerTask kind 11 (the sync, its result as a work result, the
 * run recorded).
 */
class HealthSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Made when the worker is constructed, from the context WorkManager passes in.
     */
    val repository = HealthConnectManager(context)

    @Suppress("UNCHECKED_CAST")
    override suspend fun doWork(): Result = coroutineScope(SyncWorkerTask(this, null, 11) as suspend CoroutineScope.() -> Result)
}
