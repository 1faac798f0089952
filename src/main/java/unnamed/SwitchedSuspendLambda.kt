/*
 * Holds several unrelated coroutine bodies in one class, selected by kind, each written as a
 * resumable state machine. invoke calls create to build a fresh instance of the same kind,
 * carrying over owner and, depending on the kind, either the stored value or the invocation input,
 * then runs invokeSuspend on it with Unit. invokeSuspend switches on kind and then on state, the
 * label of where the body last stopped. Each step sets state before a call that may return
 * COROUTINE_SUSPENDED, so a later invokeSuspend call with that call's result enters the matching
 * branch. value holds the constructor data and also data that must survive a suspension.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class SwitchedSuspendLambda(
    val owner: Any?,
    completion: Continuation<Unit>?,
    val kind: Byte,
) : SuspendLambdaBase(2, completion), suspFun2<Any?, Any?, Any?> {
    /**
     * Label of the last suspension point, where 0 means not started. Each kind handles its own set
     * of labels (kind 1 accepts 0 to 4), and any other label ends in the illegal-state failure.
     */
    var state: Byte = 0

    /**
     * Kinds 0, 1, 2 and the fallback kind hold the object given at construction. For kinds 4, 6
     * and 7, create stores the input here. Kinds 4 and 5 also overwrite it with the scope or
     * handler to keep across a suspension.
     */
    var value: Any? = null

    /**
     * Used when the body needs a captured object besides owner; the primary constructor leaves
     * value null.
     */
    constructor(
        value: Any?,
        owner: Any?,
        completion: Continuation<Unit>?,
        kind: Byte,
    ) : this(owner, completion, kind) {
        this.value = value
    }

    /**
     * Builds a new instance of the same kind. Kinds 0, 1, 2 and the fallback copy this instance's
     * value, kinds 4, 6 and 7 take input instead, and kind 5 keeps neither. A cast throws
     * ClassCastException if owner or value has another type. Any kind other than 0–2 and 4–7 is
     * rebuilt as kind 8.
     */
    override fun create(input: Any?, completion: Continuation<Unit>?): Continuation<Unit> =
        when (kind.toInt()) {
            0 ->
                SwitchedSuspendLambda(value as HandleProvider?, owner as CallbackTarget?, completion, 0)

            1 ->
                SwitchedSuspendLambda(value as TaskHandle?, owner as PulseEmitter?, completion, 1)

            2 ->
                SwitchedSuspendLambda(value as SharedStream?, owner as ProducerChannel?, completion, 2)

            // Kind 3 (SettingsStore's refresh) moved to PermissionRefresh.
            4 ->
                SwitchedSuspendLambda(owner as GaugeDrawer?, completion, 4).apply {
                    this.value = input
                }

            5 ->
                SwitchedSuspendLambda(owner as CameraHolder?, completion, 5)

            6 ->
                SwitchedSuspendLambda(owner as PipelineTask?, completion, 6).apply {
                    this.value = input
                }

            7 ->
                SwitchedSuspendLambda(owner as Flow2?, completion, 7).apply {
                    this.value = input
                }

            else ->
                SwitchedSuspendLambda(value as TaskHandle?, owner as LayoutCallback?, completion, 8)
        }

    /**
     * Casts input to the type its kind expects, then runs the new instance's body from state 0
     * with Unit as the result.
     */
    override fun invoke(input: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (kind.toInt()) {
            0 -> (create(input as Scope?, completion as Continuation<Unit>?)
                    as SwitchedSuspendLambda).invokeSuspend(unit)

            // Kind 1 discards the body's return value and always reports COROUTINE_SUSPENDED, even
            // if the body finished without suspending.
            1 -> {
                (create(input as Scope?, completion as Continuation<Unit>?)
                        as SwitchedSuspendLambda).invokeSuspend(unit)
                CoroutineSingletons.COROUTINE_SUSPENDED
            }

            2 -> (create(input as Scope?, completion as Continuation<Unit>?)
                    as SwitchedSuspendLambda).invokeSuspend(unit)

            4 -> (create(input as Scope?, completion as Continuation<Unit>?)
                    as SwitchedSuspendLambda).invokeSuspend(unit)

            5 -> (create(input as Scope?, completion as Continuation<Unit>?)
                    as SwitchedSuspendLambda).invokeSuspend(unit)

            6 -> (create(input as Message?, completion as Continuation<Unit>?)
                    as SwitchedSuspendLambda).invokeSuspend(unit)

            7 -> (create(input as ProducerChannel?, completion as Continuation<Unit>?)
                    as SwitchedSuspendLambda).invokeSuspend(unit)

            else -> (create(input as Scope?, completion as Continuation<Unit>?)
                    as SwitchedSuspendLambda).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // Waits one frame on the frame clock for this context. Then, if the provider has a
            // handle, it runs the callback through that handle; a null handle ends the body with
            // Unit.
            0 -> {
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val action = SwitchedFunction(8)
                        state = 1
                        // State is set to 1 before the call, so a later resume skips the frame
                        // wait and goes straight to the handle step.
                        if (FrameClocks.clockFor(context).withFrame(FrameHandler(action, 1), this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)

                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        // Resuming after runWith is treated as unreachable.
                        Failures.unreachable()
                        return null
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val handle = (value as HandleProvider).currentHandle() ?: return Unit
                val callback = SwitchedCallback(owner as CallbackTarget, 0)
                state = 2
                StateHandleImpl.runWith(handle as StateHandleImpl, callback, this)
                return suspended
            }

            // Waits for the optional job to finish and shows the emitter at full alpha. When the
            // emitter is not blinking, it then waits for cancellation; otherwise it toggles alpha
            // between 1 and 0 every 500 ms. Any Throwable leaving the try sets alpha to 0.
            1 -> {
                val emitter: PulseEmitter = owner as PulseEmitter
                val label = state.toInt()
                if (label < 0 || label > 4) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // A null job skips the wait and goes straight to the alpha setup.
                if (label == 0) {
                    ResultChecks.throwOnFailure(result)
                    val job = value as TaskHandle?
                    if (job != null) {
                        state = 1
                        if (JobUtils.finish(job, this) === suspended) {
                            return suspended
                        }
                    }
                } else if (label == 1) {
                    ResultChecks.throwOnFailure(result)
                }
                try {
                    when (label) {
                        0, 1 -> {
                            emitter.alpha.update(1.0f)
                            if (!emitter.blinking) {
                                state = 2
                                Delays.awaitCancellation(this)
                                return suspended
                            }
                        }

                        2 -> {
                            ResultChecks.throwOnFailure(result)
                            // Resuming after awaitCancellation never continues normally; it throws
                            // SwitchedException(3).
                            throw SwitchedException(3)
                        }

                        3 -> ResultChecks.throwOnFailure(result)

                        else -> {
                            ResultChecks.throwOnFailure(result)
                            emitter.alpha.update(1.0f)
                        }
                    }
                    // Label 3 means the first 500 ms wait has already happened, so the body goes
                    // straight into the loop. Label 4 resumes after alpha was set to 0 and, above,
                    // sets it back to 1 before this wait.
                    if (label != 3) {
                        state = 3
                        if (Delays.delay(500L, this) === suspended) {
                            return suspended
                        }
                    }
                    // Blink: toggle the alpha every 500 ms until cancelled
                    do {
                        emitter.alpha.update(0.0f)
                        state = 4
                        if (Delays.delay(500L, this) === suspended) {
                            // A suspended delay leaves the loop with state 4 and returns
                            // suspended, so the resume continues at the label-4 branch.
                            break
                        }
                        emitter.alpha.update(1.0f)
                        state = 3
                    } while (Delays.delay(500L, this) !== suspended)
                    return suspended
                } catch (e: Throwable) {
                    // Forces alpha to 0 before rethrowing, so a stopped blink ends hidden.
                    emitter.alpha.update(0.0f)
                    throw e
                }
            }

            // Collects the shared stream into a collector that forwards each item to the producer,
            // then returns Unit once resumed after collection.
            2 -> {
                val producer = owner as ProducerChannel
                val source = value as SharedStream
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val collector = ForwardingCollector(producer, 0)
                        state = 1
                        source.collect(collector, this)
                        return suspended
                    }

                    1, 2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            // Kind 3 moved to PermissionRefresh.
            4 -> {
                val viewModel: GaugeDrawer = owner as GaugeDrawer
                val label = state.toInt()
                val scope: Scope
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = value as Scope
                    }

                    // On resume, the scope is read back from value, where it was saved before each
                    // suspension.
                    1, 2 -> scope = value as Scope

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    var received: Any?
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        received = result
                    } else {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                        }
                        // Checked before each receive, so an inactive scope ends the body with
                        // Unit instead of waiting for another sample.
                        if (!JobUtils.isActive(scope.context)) {
                            viewModel.activeJob = null
                            return Unit
                        }
                        // value is reused to hold the scope so that it is available again when the
                        // body resumes.
                        value = scope
                        state = 1
                        received = viewModel.samples.receive(this)
                        if (received === suspended) {
                            return suspended
                        }
                    }
                    do {
                        val sample = received as GaugeSample
                        // Density is read again for each sample, so the pixel sizes follow its
                        // current value.
                        val outer = viewModel.density.toPx(6.0f)
                        val inner = viewModel.density.toPx(1.0f)
                        val target = viewModel.gaugeState
                        value = scope
                        state = 2
                        if (viewModel.handleSample(target, sample, outer, inner, this) === suspended) {
                            return suspended
                        }
                        if (!JobUtils.isActive(scope.context)) {
                            viewModel.activeJob = null
                            return Unit
                        }
                        value = scope
                        state = 1
                        received = viewModel.samples.receive(this)
                    } while (received !== suspended)
                    // Reached only when receive suspended; state is already 1, so the resume
                    // treats its result as the next sample.
                    return suspended
                } catch (e: Throwable) {
                    viewModel.activeJob = null
                    throw e
                }
            }

            // Requires a positive pending count, then repeatedly receives a message from the
            // channel and hands it to the handler. It decrements pending after each handled
            // message and returns Unit when the count reaches zero. For example, with pending at 2
            // it handles two messages: decrementAndGet gives 1, then 0.
            5 -> {
                val viewModel: CameraHolder = owner as CameraHolder
                val pending = viewModel.pending as AtomicInteger
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (pending.get() <= 0) {
                            Failures.illegalState("Check failed.")
                            return null
                        }
                    }

                    1 -> {
                        // State 1 resumes after receive: result is the message, and value holds
                        // the handler captured before suspending.
                        val handler = value as SwitchedSuspendLambda
                        ResultChecks.throwOnFailure(result)
                        // value is cleared before the handler call; state 2 then means the handler
                        // has run and only the decrement remains.
                        value = null
                        state = 2
                        if (handler.invoke(result, this) === suspended) {
                            return suspended
                        }
                        if (pending.decrementAndGet() == 0) {
                            return Unit
                        }
                    }

                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        if (pending.decrementAndGet() == 0) {
                            return Unit
                        }
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Hand each received item to the handler until the pending count reaches zero
                while (true) {
                    JobUtils.ensureActive((viewModel.scope as Scope).context)
                    // Handler and channel are read from the view model on every pass, so each
                    // message uses the objects current at that point.
                    val handler = viewModel.handler as SwitchedSuspendLambda
                    val channel = viewModel.channel as MessageChannel
                    value = handler
                    state = 1
                    val received = channel.receive(this)
                    if (received === suspended) {
                        break
                    }
                    value = null
                    state = 2
                    if (handler.invoke(received, this) === suspended) {
                        break
                    }
                    if (pending.decrementAndGet() == 0) {
                        return Unit
                    }
                }
                return suspended
            }

            // Handles one message. A ReadMessage may call readState depending on the current store
            // state, an UpdateMessage goes to applyUpdate, and any other message ends the body
            // with Unit.
            6 -> {
                val viewModel: PipelineTask = owner as PipelineTask
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val message = value as Message
                        if (message is ReadMessage) {
                            state = 1
                            val current = viewModel.stateFlow.value as StoreState
                            // Reads only in UninitializedState, or in ReadFailedState when that
                            // state is the message's lastState. DataState and unlisted states need
                            // no read, and FinalState fails.
                            val outcome: Any? = when {
                                current is DataState -> Unit
                                current is ReadFailedState ->
                                    if (current === message.lastState) viewModel.readState(this) else Unit

                                current == UninitializedState -> viewModel.readState(this)
                                current is FinalState -> {
                                    Failures.illegalState("Can't read in final state.")
                                    return null
                                }

                                else -> Unit
                            }
                            // State is already 1, so any outcome other than suspension ends the
                            // body, including the Unit chosen without reading.
                            if (outcome !== suspended) {
                                return Unit
                            }
                        } else {
                            if (message !is UpdateMessage) {
                                return Unit
                            }
                            state = 2
                            // A finished update ends the body at once; a suspended one resumes at
                            // state 2, which returns Unit.
                            if (viewModel.applyUpdate(message, this) !== suspended) {
                                return Unit
                            }
                        }
                        return suspended
                    }

                    1, 2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            // Collects the view model's flow into a collector that forwards each item to the
            // producer taken from value.
            7 -> {
                val viewModel: Flow2 = owner as Flow2
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val producer = value as ProducerChannel
                        val collector = ForwardingCollector(producer, 1)
                        state = 1
                        if (viewModel.collect(collector, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }

                    1, 2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            else -> {
                // Joins the job from value, then calls execute on the owner, returning Unit unless
                // execute suspends.
                when (state.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val job = value as TaskHandle
                        state = 1
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultChecks.throwOnFailure(result)

                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val viewModel: LayoutCallback = owner as LayoutCallback
                // State 2 marks that execute has been called, so the resume only checks the result
                // and returns Unit.
                state = 2
                if (viewModel.execute(this) !== suspended) {
                    return Unit
                }
                return suspended
            }
        }
    }
}
