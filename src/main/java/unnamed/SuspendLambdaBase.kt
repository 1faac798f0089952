/*
 * An abstract base that turns a two-argument call into a coroutine start: invoke ignores the
 * receiver, wraps invokeSuspend and starts it on the given continuation without interception.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A suspending block as the launch builders take it (kotlin.coroutines.jvm.internal.SuspendLambda
 * of the given arity, receiver and continuation): invoking it runs invokeSuspend in the
 * continuation handed over.
 */
abstract class SuspendLambdaBase(@JvmField val arity: Int) : Function2<Any?, Any?, Any?> {
    abstract suspend fun invokeSuspend(): Any?

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val block: suspend () -> Any? = { invokeSuspend() }
        // Returns COROUTINE_SUSPENDED if the body suspends, and its result directly otherwise.
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }
}
