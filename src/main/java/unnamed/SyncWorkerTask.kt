// SuspendLambda, Result's value and Result.Failure are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import androidx.work.ListenableWorker
import com.calvatec.lifedashboard.HealthSyncWorker
import com.calvatec.lifedashboard.ScreenTimeSyncWorker
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Kinds 11 and 21 of SuspendTask, moved here whole (the rest of that merged class does not build):
 * the doWork bodies of HealthSyncWorker and ScreenTimeSyncWorker; [target] holds the worker.
 */
class SyncWorkerTask : SuspendLambda, Function2<Any?, Any?, Any?> {
  /**
   * Acts as the resume marker. The first invokeSuspend call sets it and starts the work. A later
   * call, made when the continuation resumes, sees it set and runs only the tail of its branch.
   */
  public var started = false
  /**
   * 11 selects the health worker's branch. Any other value runs the screen time branch, and create
   * passes 21 for it.
   */
  public val kind: Byte
  /**
   * Holds the worker whose repository is synced and whose context, id and tags are reported when
   * the run ends.
   */
  public var target: Any? = null

  constructor(target: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
    this.kind = kind
    this.target = target
  }

  /**
   * Builds a new task with the same worker for each start, so started is false at the beginning of
   * every run.
   */
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    when (this.kind.toInt()) {
      11 -> return SyncWorkerTask(target as HealthSyncWorker, completion as Continuation<Any?>, 11)
      else -> return SyncWorkerTask(target as ScreenTimeSyncWorker, completion as Continuation<Any?>, 21)
    }
  }

  public override fun invoke(value: Any?, completion: Any?): Any? {
    // Starts the new task with Result.success(Unit) as its first input, which throwOnFailure lets
    // through.
    return (create(value as CoroutineScope, completion as Continuation<*>) as SyncWorkerTask).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(arg: Result<Any?>): Any? {
    when (this.kind.toInt()) {
      11 -> {
        val owner = target as HealthSyncWorker;
        var outcome: Any? = null
        // The run is only recorded once the sync has finished, not while it is suspended.
        var suspended = false
        try {
          // A failure delivered on resume throws here. Unless it is a CancellationException, it is
          // caught below and becomes Retry, and the run is still recorded.
          arg.throwOnFailure();
          val result: Any?
          if (!started) {
            started = true;
            val repo = owner.repository
            // The repository's sync is called as a raw function with this task as its
            // continuation. When sync resumes, invokeSuspend runs again with sync's outcome in
            // arg.
            result = (repo::sync as (Continuation<Any?>) -> Any?)(this)
            if (result == COROUTINE_SUSPENDED) {
              suspended = true
              return COROUTINE_SUSPENDED
            };
          } else {
            // On resume, the sync result arrives wrapped in arg; its value carries what
            // repo.sync produced.
            result = (arg.value as Result<*>).value
          }
          // A Result.Failure gives Retry, which WorkManager treats as a request to run the work
          // again after a backoff. Any other value counts as success: Result.failure(e) leads to
          // Retry, and Result.success(n) leads to success.
          outcome = if (result is Result.Failure) ListenableWorker.Result.Retry() else ListenableWorker.Result.success()
        } catch (e: CancellationException) {
          // Cancellation is rethrown instead of becoming Retry, but finally still records the run,
          // because suspended is false on this path.
          throw e
        } catch (e: Exception) {
          // Any other exception ends the run as the same outcome a failed result gives, instead
          // of propagating.
          outcome = ListenableWorker.Result.Retry()
        } finally {
          if (!suspended) {
            // onWorkFinished runs after outcome is set but before it is returned. It does not look
            // at outcome, so a run ending in Retry also queues the next run the first time it
            // ends.
            SyncWorkTracker.onWorkFinished(owner.applicationContext, LogCategory.HEALTH_CONNECT, owner.id, owner.tags)
          }
        }
        return outcome
      }
      else -> {
        val owner = target as ScreenTimeSyncWorker;
        var outcome: Any? = null
        // The run is only recorded once the sync has finished, not while it is suspended.
        var suspended = false
        // Same protocol as the health worker: recording is deferred while suspended, the result is
        // unwrapped on resume, and cancellation is rethrown.
        try {
          arg.throwOnFailure();
          val result: Any?
          if (!started) {
            started = true;
            val repo = owner.repository
            result = (repo::sync as (Continuation<Any?>) -> Any?)(this)
            if (result == COROUTINE_SUSPENDED) {
              suspended = true
              return COROUTINE_SUSPENDED
            };
          } else {
            result = (arg.value as Result<*>).value
          }
          outcome = if (result is Result.Failure) ListenableWorker.Result.Retry() else ListenableWorker.Result.success()
        } catch (e: CancellationException) {
          throw e
        } catch (e: Exception) {
          outcome = ListenableWorker.Result.Retry()
        } finally {
          if (!suspended) {
            // Reports under SCREEN_TIME, so this branch uses the screen time last-run key and work
            // name.
            SyncWorkTracker.onWorkFinished(owner.applicationContext, LogCategory.SCREEN_TIME, owner.id, owner.tags)
          }
        }
        return outcome
      }
    }
  }
}
