// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.widget.Toast
import com.calvatec.lifedashboard.R
import java.util.LinkedHashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The paired-result screen's test ping: the body of DispatchAction mode 19, moved here as it was so
 * that it builds without the rest of DispatchAction. holder is the PairingManager, first the paired
 * device and second the sources (a LinkedHashSet of LogCategory); the outcome shows as a toast.
 */
class PairingPingAction(
    @JvmField var holder: Any?,
    @JvmField var first: Any?,
    @JvmField val second: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Tells invokeSuspend whether this is the first step or the resume after sendPing suspended.
     */
    private var resumed: Boolean = false

    /**
     * Copies the captured values into a fresh instance bound to completion, so each run starts
     * with resumed false; value is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return PairingPingAction(holder, first, second, completion as Continuation<Any?>)
    }

    /**
     * Entry point a coroutine builder calls: p2 is the completion, and the first step runs at once
     * with a success Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val action = create(p1, p2 as Continuation<*>) as PairingPingAction
        return action.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // first must be a PingRequest and holder a PairingManager, or these casts throw.
        val device = first as PairedDevice
        val manager = holder as PairingManager
        val context = manager.context
        val outcome: Any?
        if (resumed) {
            // On resume the result is a boxed kotlin.Result and the outcome is its value; on the
            // first run sendPing returns the boxed kotlin.Result directly.
            outcome = (result.getOrThrow() as Result<*>).value
        } else {
            // Set before sendPing is called, so a later resume takes the other branch instead of
            // sending again.
            resumed = true
            // sendPing takes the continuation as its last argument (Kotlin sees it as suspending).
            @Suppress("UNCHECKED_CAST")
            val sendPing = manager::sendPing as Function3<PingRequest, Set<*>, Continuation<Any?>, Any?>
            // Passes itself as the continuation, so a suspended sendPing later calls invokeSuspend
            // again.
            val returned = sendPing(device, second as LinkedHashSet<*>, this)
            // The suspension marker goes back to the caller, and no toast is shown yet.
            if (returned === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            outcome = (returned as Result<*>).value
        }
        // Rewraps the raw outcome: a failure gives its exception, while Unit gives null.
        val error = Result<Any?>(outcome).exceptionOrNull()
        val message = if (error == null) {
            context.getString(R.string.pairing_ping_delivered, device.displayName())
        } else {
            val name = device.displayName()
            val reason = ErrorMessages.describe(error)
            // A null reason is shown as an empty string in the failure message.
            context.getString(R.string.pairing_ping_failed, name, reason ?: "")
        }
        // Exactly one long toast per run, whether the pings were delivered or not.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        return Unit
    }

    /**
     * boxed wraps the outcome in a Result so that it passes through withContext as a single value;
     * both branches above unwrap it again with value.
     */
    companion object {
        /** The outcome of a ping as the boxed kotlin.Result a suspended sendPing resumes with. */
        @JvmStatic
        fun boxed(outcome: Any?): Any = Result<Any?>(outcome)
    }
}
