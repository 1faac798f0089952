/*
 * A suspend lambda that, when invoked, builds a fresh copy of itself bound to the given completion
 * and runs its body from the start; started records whether that body has already run once.
 */
package unnamed

class FlagSuspendLambda(
    arity: Int,
    completion: Continuation<Unit>?,
) : SuspendLambdaBase(arity, completion), qFun<Any?> {
    /**
     * Starts false on each new instance, and invokeSuspend sets it before leaving its first pass,
     * so a later call to invokeSuspend returns Unit.
     */
    var started = false

    override fun create(completion: Continuation<Unit>?): Continuation<Unit> =
            FlagSuspendLambda(1, completion)

    override fun invoke(completion: Any?): Any? {
        (create(completion as Continuation<Unit>?)
                as FlagSuspendLambda).invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        val flag = started
        if (flag.not()) {
            ResultChecks.throwOnFailure(result)
            started = true
            throw NullPointerException()
        }
        if (flag) {
            ResultChecks.throwOnFailure(result)
            return Unit
        }
        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
