/*
 * Runs one collect step as a resumable suspend call, in one of two modes chosen by kind. In mode 0
 * it hands collector and value to source.block. In mode 1 it treats value as a CoroutineScope and
 * collects source's flow through a FlowSourceCollector. invoke builds a fresh instance with create
 * and starts it. invokeSuspend does the work once, guarded by started; any later resume only
 * rethrows a failure or returns Unit.
 */
package unnamed

public class CollectContinuation private constructor (
    val kind: Byte,
    val source: CollectFunction,
    val collector: FlowCollector,
    value: Any?,
    completion: Continuation?
) : BaseContinuation(2, completion), Function2Like {
    public constructor (source: CollectFunction, collector: FlowCollector, completion: Continuation) : this(1, source, collector, null, completion)
    public constructor (source: CollectFunction, collector: FlowCollector, value: Any?, completion: Continuation) : this(0, source, collector, value, completion)
    /**
     * For kind 0 this is the argument handed to block. For kind 1 it is the CoroutineScope, and it
     * is cleared once collection starts.
     */
    public var value: Any? = value
    /**
     * Set just before the work is launched, so a resume after suspension takes the rethrow-or-Unit
     * path instead of starting the work a second time.
     */
    public var started: Boolean = false
    /**
     * Kind 0 copies this instance's value and ignores the argument. Kind 1 stores the argument
     * (the scope) as the new instance's value.
     */
    public override fun create(value: Any?, completion: Continuation): Continuation = when (kind) {
        0.toByte() -> CollectContinuation(source, collector, this.value, completion)
        else -> {
            CollectContinuation(source, collector, completion).apply {
                this.value = value
            }
        }
    }
    /**
     * Casts p1 to CoroutineScope and p2 to Continuation, so wrong types throw ClassCastException
     * before any work runs.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope, p2 as Continuation) as CollectContinuation).invokeSuspend(Unit.INSTANCE)
    public override fun invokeSuspend(result: Any?): Any? {
        val a = Unit.INSTANCE
        val cm = SuspendMarker.COROUTINE_SUSPENDED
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
                            a
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val function = source.block
                    val value = value
                    started = true
                    // If block returns COROUTINE_SUSPENDED, that marker goes back so the caller
                    // waits; any other result is replaced by Unit.
                    when (function.invoke(collector, value, this)) {
                        cm -> cm
                        else -> a
                    }
                }
            }
            else -> {
                val scope = value as CoroutineScope?
                if (started) {
                    when (started) {
                        false -> {
                            ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                            null
                        }
                        else -> {
                            ResultChecks.throwOnFailure(result)
                            a
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // A fresh ObjectRef is created for this collection and shared only with its
                    // FlowSourceCollector.
                    val index = ObjectRef()
                    val owner: FlowSource = source
                    val flowv = owner.flow
                    val flowCollector = FlowSourceCollector(index, scope, owner, collector, 0.toByte())
                    // The scope reference is dropped before collecting, since the
                    // FlowSourceCollector built above already holds it.
                    value = null
                    started = true
                    // As in kind 0, only COROUTINE_SUSPENDED is passed through; a collect that
                    // finishes at once yields Unit.
                    when (flowv.collect(flowCollector, this)) {
                        cm -> cm
                        else -> a
                    }
                }
            }
        }
    }
}
