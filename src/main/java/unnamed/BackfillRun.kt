/*
 * Runs the stored backfill job inside a WorkManager worker and turns how it ended into a
 * ListenableWorker.Result. backfill returns a suspending block for the worker's coroutine: it
 * loads the job, publishes the starting progress, and then runs BackfillRepository.run on the IO
 * dispatcher with three callbacks. Those callbacks share the mutable progress pair and the stopped
 * latch with the block, so the exception handler can report the last window reached. Completed
 * maps to success with the record total, Interrupted to retry, and any other outcome to failure
 * carrying the window where the run stopped.
 */
package unnamed

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import com.calvatec.lifedashboard.BackfillJobStore
import com.calvatec.lifedashboard.BackfillRepository
import com.calvatec.lifedashboard.BackfillWorker
import com.calvatec.lifedashboard.WorkDataBuilder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * BackfillWorker's body, moved here whole from BackfillContinuation.kt (the rest of that object
 * does not build).
 */
object BackfillRun {

    // Runs the stored backfill job from its next window and maps the outcome to a work result.
    fun backfill(worker: BackfillWorker): suspend CoroutineScope.() -> ListenableWorker.Result = backfill@{
        // With no stored job there is nothing to resume.
        val job = BackfillJobStore.loadJob(worker.applicationContext) ?: return@backfill ListenableWorker.Result.success()
        // nextWindow is the window index this run starts from, so a job stored by an earlier run
        // picks up where that run ended.
        val startWindow = job.nextWindow
        // A job whose window index already reached the count has nothing left to run; it is
        // cleared and reported as a success with its stored record total.
        if (startWindow >= job.windowCount()) {
            BackfillJobStore.clearJob(worker.applicationContext, job.jobId)
            // The record total goes out under the "records" key, the same key a completed run
            // uses, so readers of the output see both cases alike.
            return@backfill ListenableWorker.Result.success(workDataOf("records" to job.recordsSent))
        }
        // progress holds (current window index, window count), and only the first part moves
        // during the run. Example: a job of 10 windows resumed at 4 starts as (4, 10).
        var progress = Pair(startWindow, job.windowCount())
        // stopped only ever goes from false to true within this run, and all three callbacks share
        // it.
        var stopped = false
        // The start window is published before any window runs, so observers see (4, 10) for the
        // example even while the first window is still in progress.
        worker.setProgress(WorkDataBuilder.progressData(startWindow, progress.second, false, false))
        try {
            val repository = BackfillRepository(worker.applicationContext)
            // Runs as each window begins; progress is published only until a stop has been
            // latched, so a stopped worker gets no further updates.
            val onWindowStarted: (Int) -> Unit = { window ->
                progress = Pair(window, progress.second)
                if (!stopped) {
                    // This callback is a plain, non-suspending function called from the
                    // repository's loop, so it publishes through setProgressAsync and does not
                    // wait for the update.
                    worker.setProgressAsync(WorkDataBuilder.progressData(window, progress.second, false, false))
                }
            }
            // Moves progress past the finished window, so a failure afterwards reports the next
            // window index rather than the one just done.
            val onWindowFinished: (Int) -> Unit = { window ->
                progress = Pair(window + 1, progress.second)
                stopped = stopped || worker.isStopped
            }
            // The repository polls this to decide whether to stop early. A stop is latched here
            // only while windows remain. If the stop arrives after the last window of a 10-window
            // job has finished, progress is (10, 10), nothing new is latched, and false is
            // returned unless onWindowFinished already latched it.
            val shouldStop: () -> Boolean = {
                if (!stopped && worker.isStopped && progress.first < progress.second) {
                    stopped = true
                }
                stopped
            }
            // The repository's work runs on the IO dispatcher. The callbacks capture progress and
            // stopped as shared variables, so the code after this call and the catch blocks see
            // what the callbacks last wrote.
            val outcome = withContext(Dispatchers.IO) {
                repository.run(job, onWindowStarted, onWindowFinished, shouldStop)
            }
            // The when is the block's last expression and so its result. An outcome that is
            // neither Completed nor Interrupted is treated as BackfillFailure, and its job's
            // nextWindow and windowCount report where the run stopped.
            when (outcome) {
                is BackfillCompleted ->
                    ListenableWorker.Result.success(workDataOf("records" to outcome.job.recordsSent))
                is BackfillInterrupted -> ListenableWorker.Result.retry()
                else -> ListenableWorker.Result.failure(
                    WorkDataBuilder.failureData((outcome as BackfillFailure).failure, outcome.job.nextWindow, outcome.job.windowCount())
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the worker's coroutine is cancelled rather than reported
            // as a failed backfill.
            throw e
        } catch (e: Exception) {
            // Any other exception becomes a failure carrying the last recorded window, falling
            // back to the exception's class name when it has no message.
            ListenableWorker.Result.failure(
                WorkDataBuilder.failureData(
                    ErrorMessage(e.message ?: e.javaClass.simpleName),
                    progress.first,
                    progress.second
                )
            )
        }
    }
}
