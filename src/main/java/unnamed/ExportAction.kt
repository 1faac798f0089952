// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.widget.Toast
import com.calvatec.lifedashboard.R
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The export screen's share action: the body of SlideAnimation case 3, moved here so that it builds
 * without the rest of SlideAnimation. receiver is the SyncRepository, argument the export to run
 * (SyncRepository.export of a section and format); it runs on the IO dispatcher, and a failed export
 * shows as a toast.
 */
class ExportAction(
    @JvmField var receiver: Any?,
    @JvmField val argument: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The resume point: false when invokeSuspend first runs, and true once the export has been
     * started.
     */
    private var passed: Boolean = false

    /**
     * Each start gets a fresh instance with the same receiver and argument, bound to completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ExportAction(receiver, argument, completion as Continuation<Any?>)
    }

    /**
     * p2 must be the continuation; the new instance starts at once with a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ExportAction).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var unit: Any? = Unit
        val label = passed
        if (label) {
            try {
                // On resume, getOrThrow rethrows the export's failure. An IOException leads to the
                // toast, and any other error propagates to the caller.
                result.getOrThrow()
                return unit
            } catch (e: IOException) {
                // reported by the toast below
            }
        } else {
            result.getOrThrow()
            try {
                @Suppress("UNCHECKED_CAST")
                val task = ExportTask(1.toByte(), null, argument as suspend () -> Any?)
                // Set before the call, so a suspended export resumes into the first branch.
                this.passed = true
                // withContext runs the task on the IO dispatcher and hands its result back here.
                val call: suspend () -> Any? = { withContext(Dispatchers.IO, task) }
                if (call.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    // A suspended export returns the suspension marker; otherwise the call
                    // completes with Unit.
                    unit = COROUTINE_SUSPENDED
                }
                return unit
            } catch (e: IOException) {
                // reported by the toast below
            }
        }
        // Reached only after an IOException. receiver must be a SyncRepository, and 0 is the short
        // toast duration.
        Toast.makeText((receiver as SyncRepository).context, R.string.sync_export_failed, 0).show()
        return unit
    }
}
