/*
 * Runs one step of a coroutine: it reads the current time from `timing`, wraps it in a
 * `TimeValue`, and passes it with `scope` to `invoker`, using itself as the continuation. `invoke`
 * is the entry point: it calls `create` to get a fresh instance bound to the caller's
 * continuation, then runs `invokeSuspend` on it. The `resumed` flag decides between the first run
 * and a later resume. On the first run the invoker is called. On a resume the result is only
 * checked for failure.
 */
package unnamed

class DelayedInvokeCoroutine(
    val invoker: ArgsFunction3,
    val scope: Task,
    val timing: Timing,
    lk: Resumable?,
    val kind: Byte
) : BaseContinuation(2, lk), ArgsFunction {
    /**
     * False until the invoker has been called. When it is true, a later `invokeSuspend` call is a
     * resume after suspension and does not call the invoker again.
     */
    var resumed: Boolean = false

    /**
     * Copies the captured invoker, scope, timing and kind into a new instance tied to `lk`, with
     * `resumed` reset to false. `obj` is not used.
     */
    override fun create(obj: Any?, lk: Resumable): Resumable {
        return when (kind.toInt()) {
            0 -> DelayedInvokeCoroutine(invoker, scope, timing, lk, 0.toByte())
            else -> DelayedInvokeCoroutine(invoker, scope, timing, lk, 1.toByte())
        }
    }

    /**
     * `obj2` must be a `Resumable`, otherwise the cast throws before anything runs.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val continuation = obj2 as Resumable
        return when (kind.toInt()) {
            0 -> (create(obj, continuation) as DelayedInvokeCoroutine).invokeSuspend(UnitValue.INSTANCE)
            else -> (create(obj, continuation) as DelayedInvokeCoroutine).invokeSuspend(UnitValue.INSTANCE)
        }
    }

    /**
     * Returns `UnitValue.INSTANCE` when the invoker finishes without suspending or on a resume. It
     * returns the suspension marker when the invoker suspends.
     */
    override fun invokeSuspend(obj: Any?): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        val timing = this.timing
        val scope = this.scope
        val invoker = this.invoker
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val resumed: Boolean = this.resumed
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(obj)
                    } else {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(obj)
                    val time = timing.time
                    val timeValue = TimeValue(time)
                    // Set before the invoker is called, so that a resume which re-enters
                    // `invokeSuspend` takes the resume branch.
                    this.resumed = true
                    // Identity comparison with the marker; any other return value from the invoker
                    // is discarded in favour of `UnitValue.INSTANCE`.
                    if (invoker.invoke(scope, timeValue, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val resumed: Boolean = this.resumed
                if (resumed) {
                    if (resumed) {
                        ResultUtils.throwOnFailure(obj)
                    } else {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(obj)
                    val time = timing.time
                    val timeValue = TimeValue(time)
                    this.resumed = true
                    if (invoker.invoke(scope, timeValue, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
