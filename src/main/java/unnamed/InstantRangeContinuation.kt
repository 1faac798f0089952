/*
 * Turns a three-argument call into a one-shot suspendable read. invoke builds a fresh instance
 * with the same store, record type and fault value, then stores the two instants on it and runs
 * invokeSuspend. On the first pass, invokeSuspend hands the instants to readRange. When resumed,
 * it checks the delivered result for failure and returns it.
 */
package unnamed

import java.time.Instant

class InstantRangeContinuation(
    val store: HealthDataReader,
    val scope: RecordType,
    fault: Int,
    completion: LambdaCompletion?,
) : SuspendLambdaBase(3, completion), TriFunction {

    /**
     * Narrowed to Short for readRange; any Int outside the Short range wraps on conversion.
     */
    val fault: Short = fault.toShort()
    var started = false
    var startInstant: Instant? = null
    var endInstant: Instant? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val cont = InstantRangeContinuation(store, scope, fault.toInt(), p3 as LambdaCompletion?)
        cont.startInstant = p1 as Instant?
        cont.endInstant = p2 as Instant?
        return cont.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED
        val start = startInstant
        val end = endInstant

        when {
            !started -> {
                ResultUtils.throwOnFailure(result)
                // The locals already hold the instants, so the fields are cleared, and started is
                // set before readRange, so a resume of this continuation takes the second branch.
                startInstant = null
                endInstant = null
                started = true
                val outcome = store.readRange(scope, start, end, fault, this)
                if (outcome === coroutineSuspended) return coroutineSuspended
                return outcome
            }
            started -> {
                ResultUtils.throwOnFailure(result)
                return result
            }
            else -> {
                Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
