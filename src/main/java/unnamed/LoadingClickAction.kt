/*
 * When run, builds a one-time work request for the worker class that SyncWorkTracker maps to
 * HEALTH_CONNECT and enqueues it under one fixed unique name.
 */
package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/** The widget's Sync now: queues one health sync to run now; a tap while one is queued or running adds none. */
class LoadingClickAction(private val parameters: Map<String, Any?>) : WidgetAction {
    override fun getParameters(): Map<String, Any?> = parameters

    override fun onAction(context: Context, appWidgetId: Int) {
        val request = OneTimeWorkRequest.Builder(SyncWorkTracker.workerClass(LogCategory.HEALTH_CONNECT)).build()
        // KEEP leaves any pending or running work with that name in place and drops the new
        // request.
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request)
    }

    companion object {
        const val WORK_NAME = "widget_sync_now"
    }
}
