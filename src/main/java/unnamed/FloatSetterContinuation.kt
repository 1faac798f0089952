/*
 * Drives one suspendable float update. On first run it passes amount and target to
 * FloatAnimator.emitValue with owner's emitter. On resume it rethrows a failure or hands back the
 * delivered result. Both kind values follow identical paths, and create only keeps the kind of the
 * instance it copies.
 */
package unnamed

public class FloatSetterContinuation(
    val owner: FloatSetter,
    val amount: Float,
    val target: AnimationSpec,
    completion: Continuation,
    val kind: Byte
) : BaseContinuation(1, completion), Function1Like {
    /**
     * Marked before emitValue runs, so a resume after suspension returns the result rather than
     * emitting again.
     */
    public var started: Boolean = false
    public override fun create(completion: Continuation): Continuation = when (kind) {
        0.toByte() -> FloatSetterContinuation(owner, amount, target, completion, 0.toByte())
        else -> FloatSetterContinuation(owner, amount, target, completion, 1.toByte())
    }
    /**
     * Casts p1 to Continuation, builds a fresh instance with create and starts it with a Unit
     * result.
     */
    public override fun invoke(p1: Any?): Any? = (create(p1 as Continuation) as FloatSetterContinuation).invokeSuspend(Unit.INSTANCE)
    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        return when (kind) {
            0.toByte() -> {
                if (started) {
                    when (started) {
                        false -> {
                            ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                            null
                        }
                        else -> {
                            ResultChecks.throwOnFailure(result)
                            // The resumed result itself is returned, not Unit, so the value
                            // emitValue finally produces reaches the caller.
                            result
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animator = owner.emitter
                    val value: Float? = amount
                    started = true
                    // emitValue's return value is passed straight through; only
                    // COROUTINE_SUSPENDED makes the caller wait for a resume.
                    when (val outcome = FloatAnimator.emitValue(animator, value, target, this, 12)) {
                        suspended -> suspended
                        else -> outcome
                    }
                }
            }
            else -> {
                if (started) {
                    when (started) {
                        false -> {
                            ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                            null
                        }
                        else -> {
                            ResultChecks.throwOnFailure(result)
                            // Same as kind 0: a failure is rethrown, otherwise the delivered
                            // result is returned.
                            result
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animator = owner.emitter
                    val value: Float? = amount
                    started = true
                    when (val outcome = FloatAnimator.emitValue(animator, value, target, this, 12)) {
                        suspended -> suspended
                        else -> outcome
                    }
                }
            }
        }
    }
}
