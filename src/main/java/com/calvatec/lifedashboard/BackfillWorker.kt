package com.calvatec.lifedashboard

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import unnamed.BackfillCompleted
import unnamed.BackfillFailure
import unnamed.BackfillInterrupted
import unnamed.ErrorMessage

/**
 * Runs the stored backfill job (BackfillJobStore, prefs "backfill_job") as the unique work
 * "health_backfill_work", from its next window, and maps the outcome to a work result: the
 * records sent, a retry, or the failure with the window it stopped at. BackfillContinuation.kt
 * holds the same body (BackfillContinuation.backfill) in compiled form.
 */
class BackfillWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    companion object {
        // Held while a backfill window runs, so two runs never send at the same time.
        @JvmField
        val lock = Mutex()
    }

    override suspend fun doWork(): Result {
        // With no stored job there is nothing to resume.
        val job = BackfillJobStore.loadJob(applicationContext) ?: return Result.success()
        val startWindow = job.nextWindow
        // A job whose window index already reached the count has nothing left to run; it is
        // cleared and reported as a success with its stored record total.
        if (startWindow >= job.windowCount()) {
            BackfillJobStore.clearJob(applicationContext, job.jobId)
            return Result.success(workDataOf("records" to job.recordsSent))
        }
        var progress = Pair(startWindow, job.windowCount())
        var stopped = false
        setProgress(WorkDataBuilder.progressData(startWindow, progress.second, false, false))
        return try {
            val repository = BackfillRepository(applicationContext)
            // Runs as each window begins; progress is published only until a stop has been
            // latched, so a stopped worker gets no further updates.
            val onWindowStarted: (Int) -> Unit = { window ->
                progress = Pair(window, progress.second)
                if (!stopped) {
                    setProgressAsync(WorkDataBuilder.progressData(window, progress.second, false, false))
                }
            }
            // Moves progress past the finished window, so a failure afterwards reports the next
            // window index rather than the one just done.
            val onWindowFinished: (Int) -> Unit = { window ->
                progress = Pair(window + 1, progress.second)
                stopped = stopped || isStopped
            }
            val shouldStop: () -> Boolean = {
                if (!stopped && isStopped && progress.first < progress.second) {
                    stopped = true
                }
                stopped
            }
            val outcome = withContext(Dispatchers.IO) {
                repository.run(job, onWindowStarted, onWindowFinished, shouldStop)
            }
            when (outcome) {
                is BackfillCompleted -> Result.success(workDataOf("records" to outcome.job.recordsSent))
                is BackfillInterrupted -> Result.retry()
                else -> {
                    val failed = outcome as BackfillFailure
                    Result.failure(
                        WorkDataBuilder.failureData(failed.failure, failed.job.nextWindow, failed.job.windowCount())
                    )
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the worker's coroutine is cancelled rather than reported
            // as a failed backfill.
            throw e
        } catch (e: Exception) {
            // Any other exception becomes a failure carrying the last recorded window, falling
            // back to the exception's class name when it has no message.
            Result.failure(
                WorkDataBuilder.failureData(
                    ErrorMessage(e.message ?: e.javaClass.simpleName),
                    progress.first,
                    progress.second
                )
            )
        }
    }
}
