/*
 * Runs many unrelated two-argument suspend bodies through one class, with the byte `switchId`
 * choosing the body. A caller goes through `invoke(scope, continuation)`. That call uses `create`
 * to build a fresh copy tied to the continuation, then starts the copy's `invokeSuspend` with
 * Unit. Each branch of `invokeSuspend` is a small two-step state machine. On first entry it does
 * its setup, sets `passed`, and makes one suspending call. If that call returns
 * COROUTINE_SUSPENDED, the branch returns it and finishes its tail when resumed. `receiver` and
 * `argument` hold the captured inputs. Some branches rewrite `receiver` so a value survives the
 * suspension.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassifier
import android.widget.Toast
import androidx.glance.session.SessionWorker
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.R
import java.io.IOException

/**
 * Body shared by several suspend lambdas; [switchId] selects which one runs,
 * [passed] records whether the lambda already suspended once.
 */
class SlideAnimation : SuspendLambda, TwoArgFunction {
    /**
     * Fixed for the life of an instance, and `create` passes it on to each copy. Ids that `create`
     * does not list, such as 14 or anything above 28, give a copy with id 29. That copy runs the
     * final else branch of `invokeSuspend`.
     */
    @JvmField
    val switchId: Byte

    /**
     * First captured input, cast to a different type in each branch. Cases 6, 10, 11, 13, 19, 21,
     * 22, 24 and 26 instead take it from the value handed to `create`. Cases 2 and 6 overwrite it
     * with their own state before suspending, so the resumed step can read that state back. Cases
     * 10 and 26 clear it to null before suspending.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Second captured input; it never changes after construction and is cast to the type each
     * branch expects.
     */
    @JvmField
    val argument: Any?

    @JvmField
    var passed: Boolean = false

    /**
     * Arity 2 is passed up because every body is called as a two-argument function: the scope
     * value and the continuation.
     */
    constructor(
        receiver: Any?,
        argument: Any?,
        completion: Continuation?,
        switchId: Byte
    ) : super(2, completion) {
        this.switchId = switchId
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Leaves `receiver` null. It is used by branches that either never read `receiver` before
     * setting it or get it later from `create`'s value. Case 19 is one of these: when case 20
     * builds it here, its registry only arrives through `create`.
     */
    constructor(
        argument: Any?,
        completion: Continuation?,
        switchId: Byte
    ) : super(2, completion) {
        this.switchId = switchId
        this.argument = argument
    }

    /**
     * Used only by case 8. Here `passed` is a flag supplied by the caller rather than a suspension
     * marker: case 8 runs its callback only when the flag is false. The PairState is stored as
     * `receiver` so case 8 can set it afterwards.
     */
    constructor(
        passed: Boolean,
        argument: Any?,
        state: PairState,
        completion: Continuation?,
        switchId: Byte
    ) : super(2, completion) {
        this.switchId = switchId
        this.passed = passed
        this.argument = argument
        this.receiver = state
    }

    /**
     * Returns a new instance bound to `completion`, so each call starts with `passed` false and
     * the original can be reused. Case 8 is the exception and copies its flag. Example: calling
     * `create(x, c)` on an id-6 instance gives a copy with the same `argument`, `receiver = x` and
     * `completion = c`. Id 3 builds an ExportAction from the same two captured values instead.
     */
    override fun create(value: Any?, completion: Continuation): Continuation {
        when (this.switchId.toInt()) {
            0 -> {
                return SlideAnimation(receiver, argument, completion, 0.toByte())
            }

            1 -> {
                return SlideAnimation(receiver, argument, completion, 1.toByte())
            }

            2 -> {
                return SlideAnimation(argument, completion, 2.toByte())
            }

            3 -> {
                return ExportAction(receiver, argument, completion)
            }

            4 -> {
                return SlideAnimation(receiver, argument, completion, 4.toByte())
            }

            5 -> {
                return SlideAnimation(receiver, argument, completion, 5.toByte())
            }

            6 -> {
                return SlideAnimation(argument, completion, 6.toByte()).apply {
                    receiver = value
                }
            }

            7 -> {
                return SlideAnimation(receiver, argument, completion, 7.toByte())
            }

            8 -> {
                // Case 8 carries passed and a PairState receiver into the copy, because its body
                // reads both without ever suspending.
                return SlideAnimation(passed, argument, receiver as PairState, completion, 8.toByte())
            }

            9 -> {
                return SlideAnimation(receiver, argument, completion, 9.toByte())
            }

            10 -> {
                return SlideAnimation(argument, completion, 10.toByte()).apply {
                    receiver = value
                }
            }

            11 -> {
                return SlideAnimation(argument, completion, 11.toByte()).apply {
                    receiver = value
                }
            }

            12 -> {
                return SlideAnimation(receiver, argument, completion, 12.toByte())
            }

            13 -> {
                return SlideAnimation(argument, completion, 13.toByte()).apply {
                    receiver = value
                }
            }

            15 -> {
                return SlideAnimation(receiver, argument, completion, 15.toByte())
            }

            16 -> {
                return SlideAnimation(receiver, argument, completion, 16.toByte())
            }

            17 -> {
                return SlideAnimation(receiver, argument, completion, 17.toByte())
            }

            18 -> {
                return SlideAnimation(receiver, argument, completion, 18.toByte())
            }

            19 -> {
                return SlideAnimation(argument, completion, 19.toByte()).apply {
                    receiver = value
                }
            }

            20 -> {
                return SlideAnimation(receiver, argument, completion, 20.toByte())
            }

            21 -> {
                return SlideAnimation(argument, completion, 21.toByte()).apply {
                    receiver = value
                }
            }

            22 -> {
                return SlideAnimation(argument, completion, 22.toByte()).apply {
                    receiver = value
                }
            }

            23 -> {
                return SlideAnimation(receiver, argument, completion, 23.toByte())
            }

            24 -> {
                return SlideAnimation(argument, completion, 24.toByte()).apply {
                    receiver = value
                }
            }

            25 -> {
                return SlideAnimation(receiver, argument, completion, 25.toByte())
            }

            26 -> {
                return SlideAnimation(argument, completion, 26.toByte()).apply {
                    receiver = value
                }
            }

            27 -> {
                return SlideAnimation(receiver, argument, completion, 27.toByte())
            }

            28 -> {
                return SlideAnimation(receiver, argument, completion, 28.toByte())
            }

            else -> {
                return SlideAnimation(receiver, argument, completion, 29.toByte())
            }
        }
    }

    /**
     * `scope` goes to `create` as its value, and `continuation` must be a Continuation or the cast
     * throws. The body always runs on the new copy, never on this instance.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (this.switchId.toInt()) {
            // Reports suspension whatever the body returns. Case 4's body either suspends inside
            // `collect` or hits `unreachable()`, so it has no ordinary result to pass back.
            4 -> {
                (create(scope, continuation as Continuation) as SlideAnimation).invokeSuspend(unit)
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }

            8 -> {
                (create(scope, continuation as Continuation) as SlideAnimation).invokeSuspend(unit)
                // Case 8 finishes synchronously, so the body's result is dropped and Unit
                // returned.
                return unit
            }

            else -> {
                // Passes the body's result straight through: COROUTINE_SUSPENDED, a computed
                // value, Unit, or null on the guarded paths.
                return (create(scope, continuation as Continuation) as SlideAnimation).invokeSuspend(unit)
            }
        }
    }

    /**
     * `result` is the value the coroutine resumes with; on the first entry from `invoke` it is
     * Unit. `throwOnFailure` rethrows when `result` carries a failure. This turns an exception
     * from the awaited call into an exception here, and the branches rely on that for their
     * cleanup. `unit` is a var because several branches replace it with COROUTINE_SUSPENDED or
     * null before returning it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var unit: Any? = UnitValue.INSTANCE
        val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        val arg = this.argument
        var value: Any? = null
        when (this.switchId.toInt()) {
            // Waits 640 ms and then sets the PairState in `argument` to true, but only if the
            // PairState in `receiver` holds a non-null value. Example: if `receiver` holds null,
            // the body returns at once and `argument` is left untouched.
            0 -> {
                val label = passed
                if (label) {
                    if (!label) {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    if ((receiver as PairState).getValue() == null) {
                        return unit
                    }
                    this.passed = true
                    // `passed` is set before the delay, so resuming after the 640 ms goes straight
                    // to the `setValue(true)` below.
                    if (DelayUtil.delay(640L, this) === suspended) {
                        return suspended
                    }
                }
                (arg as PairState).setValue(true)
                return unit
            }

            // Runs a SyncOperation (kind 12) over the Set in `argument` on the IO dispatcher.
            // `setSyncing(false)` then runs on every exit: normal return, an exception thrown by
            // `withContext`, or a failure delivered on resume.
            1 -> {
                val repository = receiver as SyncRepository
                val label = passed
                if (label) {
                    if (!label) {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        repository.setSyncing(false)
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    DispatcherProvider.defaultDispatcher
                    val io = IoDispatcher.INSTANCE
                    // The sync operation runs on the IO dispatcher; syncing is cleared after it
                    // returns or fails.
                    val operation = SyncOperation(repository, arg as Set<*>, null, 12.toByte())
                    // Set before `withContext`, because if it suspends, the next entry must take
                    // the resume path and skip starting the operation again.
                    this.passed = true
                    try {
                        if (CoroutineHelper.withContext(io, operation, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        repository.setSyncing(false)
                        throw e
                    }
                }
                repository.setSyncing(false)
                return unit
            }

            // Loads data through SyncTask (kind 1) on the IO dispatcher and assigns it into the
            // repository's `items` cell. The `syncing` state is reset with `updateState(null,
            // false)` on success and on every failure path, including a failure while assigning.
            2 -> {
                val repository = arg as SyncRepository
                val syncing = repository.syncing
                val label = passed
                var target: StateCell
                var loaded: Any?
                if (label) {
                    if (!label) {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = receiver as StateCell
                    try {
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                    } catch (e: Throwable) {
                        syncing.updateState(null, false)
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    try {
                        target = repository.items
                        DispatcherProvider.defaultDispatcher
                        val io = IoDispatcher.INSTANCE
                        val task = SyncTask(repository, null, 1.toByte())
                        // Locals do not survive a suspension, so the target cell is parked in
                        // `receiver`. The resume path reads it back and assigns the loaded value.
                        this.receiver = target
                        this.passed = true
                        loaded = CoroutineHelper.withContext(io, task, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        syncing.updateState(null, false)
                        throw e
                    }
                }
                try {
                    target.assign(loaded)
                } catch (e: Throwable) {
                    syncing.updateState(null, false)
                    throw e
                }
                syncing.updateState(null, false)
                return unit
            }

            // Case 3 (the export screen's share action) moved to ExportAction.
            4 -> {
                // Collects the flow in `receiver` with a MultiCaseCollector (kind 7) over the
                // target in `argument`. Reaching the code after `collect`, either directly or on
                // resume, is treated as impossible.
                val label = passed
                if (label) {
                    if (!label) {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val flow: Flow2 = receiver as HotFlow
                    val collector = MultiCaseCollector(arg as CollectTarget, 7.toByte())
                    this.passed = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                ExceptionHelper.unreachable()
                return null
            }

            // Asks the controller taken from the DispatchAction to scroll at UserInput priority,
            // running the block from `argument`. It returns either Unit or COROUTINE_SUSPENDED.
            5 -> {
                val label = passed
                if (label) {
                    if (label) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val controller = (receiver as DispatchAction).controller
                    val block = arg as TwoArgFunction
                    this.passed = true
                    if (controller.scroll(MutationPriority.UserInput, block, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            // Starts a side job in the scope passed to `create`, then loads from the Source in
            // `argument`. The job is cancelled once the load returns, throws, or resumes with a
            // failure, so it lives only as long as the load. The loaded value is the branch's
            // result.
            6 -> {
                val label = passed
                var job: LaunchedJob
                var loaded: Any?
                if (label) {
                    if (!label) {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    job = receiver as LaunchedJob
                    try {
                        ResultUtils.throwOnFailure(result)
                        loaded = result
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    job = CoroutineHelper.launch(receiver as CoroutineScope, null, null, SuspendTask(2, null), 3)
                    try {
                        val source = arg as Source
                        // The job goes into `receiver` before the load can suspend, so the resume
                        // path can still cancel it.
                        this.receiver = job
                        this.passed = true
                        loaded = source.load(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                job.cancel(null)
                return loaded
            }

            // Runs the controller's action on the pending target and items, then writes the
            // outcome back into the UI state. A failure becomes OutcomeFailure with the error
            // message, or with an empty string when there is none.
            7 -> {
                val pending = arg as PendingAction
                val target = pending.target
                val controller = receiver as PairingController
                val label = passed
                val outcomeValue: Any?
                if (label) {
                    if (!label) {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    // A value that arrives on resume is boxed in a ResultBox. It is unwrapped here
                    // so both paths give `exceptionOrNull` the same form.
                    outcomeValue = (result as ResultBox).value
                } else {
                    ResultUtils.throwOnFailure(result)
                    val items = pending.items
                    this.passed = true
                    outcomeValue = controller.perform(target, items, this)
                    if (outcomeValue === suspended) {
                        return suspended
                    }
                }
                val error = ResultBox.exceptionOrNull(outcomeValue)
                val outcome: Outcome
                if (error == null) {
                    outcome = OutcomeSuccess.INSTANCE
                } else {
                    outcome = OutcomeFailure(Diagnostics.message(error) ?: "")
                }
                val ui = controller.uiState
                // Stores the outcome only if the pending action still has the same target.
                // Example: current target A and this run's target A gives a copy of A carrying the
                // outcome. Current target B gives null. If nothing is pending, the value stays
                // null.
                var current = ui.pendingAction.getValue() as PendingAction?
                var updated: PendingAction? = null
                if (current != null) {
                    if (!current.target.equals(target)) {
                        current = null
                    }
                    if (current != null) {
                        updated = PendingAction(current.target, current.items, outcome)
                    }
                }
                ui.pendingAction.setValue(updated)
                return unit
            }

            8 -> {
                ResultUtils.throwOnFailure(result)
                if (!this.passed) {
                    ((arg as DispatchFunction4).callback as NoArgFunction).invoke()
                    (receiver as PairState).setValue(true)
                }
                return unit
            }

            9 -> {
                // Returns null without suspending when `receiver` holds no TextClassifier.
                // Otherwise it returns whatever the block in `argument` returns when called with
                // that classifier.
                val label = passed
                if (label) {
                    if (label) {
                        ResultUtils.throwOnFailure(result)
                        value = result
                    } else {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val classifier = receiver as TextClassifier?
                    if (classifier != null) {
                        val block = arg as TwoArgFunction
                        this.passed = true
                        value = block.invoke(classifier, this)
                        if (value === suspended) {
                            value = suspended
                        }
                    }
                }
                return value
            }

            // The change listener is registered before the current settings are read and sent.
            // Because of that order, a change made between the read and the registration still
            // reaches the channel. The result of `trySend` is not checked. The branch then
            // suspends in `awaitClose` together with a SyncCallbackHolder (kind 15) built from the
            // store and the listener.
            10 -> {
                val store = arg as MqttSession
                val scope = receiver as EventScope
                val label = passed
                if (label) {
                    if (label) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val listener = SyncLambda(scope, store)
                    store.preferences.registerOnSharedPreferenceChangeListener(listener)
                    val settings = store.currentSettings()
                    val channel = scope as EventChannel
                    channel.trySend(settings)
                    val unregister = SyncCallbackHolder(store, listener, 15.toByte())
                    // The scope is not read after resuming, so `receiver` is cleared before
                    // suspending.
                    this.receiver = null
                    this.passed = true
                    if (SyncRepositoryHelper.awaitClose(channel, unregister, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            // Dispatches the event in `receiver` to one of four handler methods, chosen by its
            // subtype. Any subtype other than those four reaches `noBranchMatched`. Each handler's
            // return value is reduced to Unit unless it signals suspension.
            11 -> {
                val label = passed
                if (!label) {
                    ResultUtils.throwOnFailure(result)
                    val event = receiver as SyncEvent
                    val handler = arg as SyncConfig
                    this.passed = true
                    var handled: Any?
                    if (event is UpdateEvent) {
                        handled = handler.onUpdate(event, this)
                        if (handled !== suspended) {
                            handled = unit
                        }
                    } else if (event is StartEvent) {
                        handled = handler.onStart(event, this)
                        if (handled !== suspended) {
                            handled = unit
                        }
                    } else if (event is ErrorEvent) {
                        handled = handler.onError(event, this)
                        if (handled !== suspended) {
                            handled = unit
                        }
                    } else {
                        if (event !is StopEvent) {
                            WhenErrors.noBranchMatched()
                            return null
                        }
                        handled = handler.onStop(event, this)
                        if (handled !== suspended) {
                            handled = unit
                        }
                    }
                    if (handled === suspended) {
                        unit = suspended
                    }
                    return unit
                }
                if (label) {
                    ResultUtils.throwOnFailure(result)
                    return unit
                }
                ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            // Logs the item, then hands it to the queue's processor, which must itself be a
            // SlideAnimation or the cast throws. The processor runs through its own `invoke`, so
            // it gets a fresh copy for each item.
            12 -> {
                val label = passed
                if (label) {
                    if (label) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    Log.d("CXCP", "PruningProcessingQueue: Processing $arg")
                    val processor = (receiver as ProcessingQueue).processor as SlideAnimation
                    this.passed = true
                    if (processor.invoke(arg, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            // Collects the view model's event bus with a LatchCollector (kind 10) in the scope
            // passed to `create`. It returns COROUTINE_SUSPENDED whatever `collect` returned.
            13 -> {
                val label = passed
                if (label) {
                    if (label) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as CoroutineScope
                    val model = arg as ChannelViewModel
                    val events = model.eventBus.flow
                    val collector = LatchCollector(model, scope, 10.toByte())
                    this.passed = true
                    EventFlow.collect(events, collector, this)
                    unit = suspended
                }
                return unit
            }

            // Kind 14 moved to CameraPermissionRequest.
            15 -> {
                // Flags the holder state as busy, submits the request from `argument`, clears the
                // flag, and emits a result event. On failure the event is the error mapped by
                // ErrorEvents, or else SubmitFailure with the message, or an empty string when
                // there is no message.
                val holder = receiver as Holder
                val state = holder.state
                val label = passed
                val outcomeValue: Any?
                if (label) {
                    if (!label) {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    outcomeValue = (result as ResultBox).value
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Retries `compareAndSet` until no concurrent writer has changed the state in
                    // between. The two copies here and below differ only in one boolean argument:
                    // true before the submit, false after it.
                    while (true) {
                        val current = state.getValue()
                        if (state.compareAndSet(
                                current,
                                HolderState.copyDefault(
                                    current as HolderState, null, false, false, null, null, null, false, 0, false,
                                    false, null, false, false, false, true, false, null, null, null, null, null, 0,
                                    null, 8372223
                                )
                            )
                        ) {
                            break
                        }
                    }
                    val repository = holder.repository
                    val request = arg as SubmitRequest
                    this.passed = true
                    outcomeValue = repository.submit(request, this)
                    if (outcomeValue === suspended) {
                        return suspended
                    }
                }
                // Runs after a direct return or a successful resume; the same retry loop writes
                // the copy with that boolean set back to false.
                while (true) {
                    val current = state.getValue()
                    if (state.compareAndSet(
                            current,
                            HolderState.copyDefault(
                                current as HolderState, null, false, false, null, null, null, false, 0, false,
                                false, null, false, false, false, false, false, null, null, null, null, null, 0,
                                null, 8372223
                            )
                        )
                    ) {
                        break
                    }
                }
                val events = holder.events
                val error = ResultBox.exceptionOrNull(outcomeValue)
                val event: Any?
                if (error == null) {
                    event = SubmitSuccess.INSTANCE
                } else {
                    val mapped = ErrorEvents.fromThrowable(error)
                    event = mapped ?: SubmitFailure(Diagnostics.message(error) ?: "")
                }
                // `tryEmit` does not suspend, and its result is not checked.
                events.tryEmit(event)
                return unit
            }

            // Reads the swipe offset as two floats packed into one long, with x in the high 32
            // bits. It negates both when the swipe is reversed and scrolls by the repacked pair.
            // Example: with reversed true, an offset packing (3.0f, -2.0f) scrolls by (-3.0f,
            // 2.0f).
            16 -> {
                val label = passed
                if (label) {
                    if (label) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val swipe = receiver as SwipeState
                    val sign: Float = if (swipe.reversed) -1.0f else 1.0f
                    val controller = (arg as OpenAiAssistantViewModel).scrollController
                    val packed = swipe.offset
                    val x = Float.fromBits((packed shr 32).toInt()) * sign
                    val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                    // repack both components into one long, x in the high half
                    val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    this.passed = true
                    if (controller.scrollBy(offset, false, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            // Converts the DeleteRange in `argument` to a descriptor and passes it to the sink.
            // The body never suspends, so it always returns Unit.
            17 -> {
                val label = passed
                if (label) {
                    if (label) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val sink = receiver as RangeSink
                    val descriptor = RangeMapper.toDescriptor(arg as DeleteRange)
                    this.passed = true
                    (sink as RangeSinkImpl).accept(descriptor)
                    if (unit === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            // Asks the Positioner in `receiver` to position the rectangle held by the RectHolder
            // in `argument`.
            18 -> {
                val label = passed
                if (label) {
                    if (label) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val positioner = receiver as Positioner
                    val rect = (arg as RectHolder).rect as Rect2
                    this.passed = true
                    if (positioner.position(rect, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            // Removes the session with this key from the registry. If one was registered, it
            // closes its channel, marks it inactive, and cancels its job. If the key is absent,
            // nothing else happens. Case 20 runs this body under the session store's lock.
            19 -> {
                val label = passed
                if (label) {
                    if (label) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val registry = receiver as SessionRegistry
                    val key = (arg as GlanceSession).key
                    this.passed = true
                    val removed = registry.sessions.remove(key) as GlanceSession?
                    if (removed != null) {
                        removed.channel.close(null)
                        removed.active.set(false)
                        removed.job.cancel(null)
                    }
                    if (unit === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            20 -> {
                val label = passed
                if (label) {
                    if (label) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    // Builds a case-19 body for the session in `argument` and runs it through
                    // `runWithLock`, so the removal and shutdown happen while the lock is held.
                    ResultUtils.throwOnFailure(result)
                    val sessions: SessionStore = (receiver as SessionWorker).b
                    val closeTask = SlideAnimation(arg as GlanceSession, null, 19.toByte())
                    this.passed = true
                    if ((sessions as SessionStoreImpl).runWithLock(closeTask, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            // Builds a WorkerTask (kind 5) and a SessionTimeoutTask for the worker, combines them
            // in a ContextTask (kind 10) with the application context, and runs it in a child
            // scope. `coroutineScope`'s result is returned as the branch's result.
            21 -> {
                val worker = arg as SessionWorker
                val label = passed
                var outcomeValue: Any?
                if (label) {
                    if (label) {
                        ResultUtils.throwOnFailure(result)
                        outcomeValue = result
                    } else {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcomeValue = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as TimerScope
                    val applicationContext: Context = worker.applicationContext
                    val work = WorkerTask(scope, worker, null, 5.toByte())
                    val timeout = SessionTimeoutTask(worker, scope, null)
                    this.passed = true
                    outcomeValue = ScopeBuilders.coroutineScope(
                        ContextTask(applicationContext, timeout, work, null, 10.toByte()),
                        this
                    )
                    if (outcomeValue === suspended) {
                        outcomeValue = suspended
                    }
                }
                return outcomeValue
            }

            // Posts StatusChanged for the current status unless it is idle. It then collects the
            // status flow, mapped by SyncOperation (kind 23), into the collector passed to
            // `create`. It returns COROUTINE_SUSPENDED whatever `collect` returned.
            22 -> {
                val model = arg as StatusModel
                val status = model.status
                val label = passed
                if (label) {
                    if (label) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val collector = receiver as FlowCollector
                    val current = status.getValue() as Status?
                    if (current !is IdleStatus) {
                        model.statusEvents.post(StatusChanged(current))
                    }
                    val mapper = SyncOperation(current, null, 23.toByte())
                    this.passed = true
                    // A ThrowingCollector only carries an error, so its error is rethrown before
                    // any collection starts.
                    if (collector is ThrowingCollector) {
                        throw collector.error
                    }
                    val forwarding = ForwardingCollector(collector, 1.toByte())
                    val ref = ValueRef()
                    status.collect(MappingCollector(ref, forwarding, mapper, 1.toByte()), this)
                    unit = suspended
                }
                return unit
            }

            // Animates the holder's value toward 0f using the spec in `argument`.
            23 -> {
                val label = passed
                if (label) {
                    if (label) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val animatable = (receiver as AnimationHolder).animatable as AnimatedValue
                    val start: Float = 0.0f
                    val spec = arg as MotionSpec
                    this.passed = true
                    if (AnimatedValue.animateToDefault(animatable, start, spec, this, 12) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            // Runs the permissions model with the scope passed to `create` and returns the model's
            // result.
            24 -> {
                val label = passed
                var outcomeValue: Any?
                if (label) {
                    if (label) {
                        ResultUtils.throwOnFailure(result)
                        outcomeValue = result
                    } else {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcomeValue = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as PermissionScope
                    val model = arg as PermissionsModel
                    this.passed = true
                    outcomeValue = model.run(scope, this)
                    if (outcomeValue === suspended) {
                        outcomeValue = suspended
                    }
                }
                return outcomeValue
            }

            // Waits for the granted permission set. The result must be a Set or the cast throws;
            // the set is then dropped and Unit returned.
            25 -> {
                val label = passed
                val outcomeValue: Any?
                if (label) {
                    if (!label) {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    outcomeValue = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val model = receiver as PermissionsModel
                    this.passed = true
                    outcomeValue = model.grantedPermissions(this)
                    if (outcomeValue === suspended) {
                        return suspended
                    }
                }
                outcomeValue as Set<*>
                return unit
            }

            // Emits the value passed to `create` into the collector in `argument`. The value is
            // copied into a local first, so `receiver` can be cleared before `emit` suspends.
            26 -> {
                val emitted = this.receiver
                val label = passed
                if (label) {
                    if (label) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val collector = arg as FlowCollector
                    this.receiver = null
                    this.passed = true
                    if (collector.emit(emitted, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            // Obtains a CaptureSession from the producer in `receiver`, either directly or on
            // resume, then completes the deferred in `argument` with it.
            27 -> {
                val label = passed
                val outcomeValue: Any?
                if (label) {
                    if (!label) {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    outcomeValue = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val producer = receiver as SuspendProducer
                    this.passed = true
                    outcomeValue = producer.invoke(this)
                    if (outcomeValue === suspended) {
                        return suspended
                    }
                }
                SessionBridge.complete(outcomeValue as CaptureSession, arg as DeferredLike)
                return unit
            }

            // Collects the flow in `receiver` with a MultiCaseCollector (kind 8) over the target
            // in `argument`.
            28 -> {
                val label = passed
                if (label) {
                    if (label) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val flow = receiver as Flow2
                    val collector = MultiCaseCollector(arg as UpdateTarget, 8.toByte())
                    this.passed = true
                    if (flow.collect(collector, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            else -> {
                // Handles id 29 and every id `create` maps to it. It runs DispatchLambda2 (kind 3)
                // in the recomposer's effect context. On any exit (normal return, a thrown
                // exception, or a failure on resume), the view's composition-context tag is
                // cleared, but only if it still points at this recomposer. A tag set by a
                // different recomposer is kept.
                val recomposer = receiver as Recomposer
                val view = arg as View
                val label = passed
                if (label) {
                    if (!label) {
                        ExceptionHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        if (ViewCompositionTags.compositionContext(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    try {
                        this.passed = true
                        val outcomeValue = ContextSwitch.withContext(
                            recomposer.effectCoroutineContext,
                            DispatchLambda2(2, null, 3.toByte()),
                            this
                        )
                        // COROUTINE_SUSPENDED is the only value that returns early here; any other
                        // result falls through to clearing the tag.
                        if ((if (outcomeValue !== suspended) unit else outcomeValue) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        if (ViewCompositionTags.compositionContext(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                }
                // drop the view's composition context tag once this recomposer is done
                if (ViewCompositionTags.compositionContext(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return unit
            }
        }
    }
}
