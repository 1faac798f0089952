/*
 * A coroutine body that runs one of four routines, chosen by variant. Calling invoke has create
 * build a fresh instance bound to the new continuation, then runs invokeSuspend on that copy, so
 * the receiver's state is never advanced. For variants 0-2, resumeState is the resume label that
 * invokeSuspend switches on after a suspension. For variant 3, resumeState instead carries the
 * load argument and looping marks that the await has started.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body shared by several call sites: variants 0-2 bring [owner] to 1f
 * (animated when [looping] is set, snapped otherwise), variant 3 awaits a repository load.
 */
class PulseEmitter : SuspendBlock, Function2<CoroutineScope?, Continuation<Unit>, Any?> {
    /**
     * Set to 0-2 by the first constructor and always 3 by the second; create uses it to choose
     * which constructor rebuilds the coroutine.
     */
    val variant: Byte
    val owner: Any
    var looping: Boolean
    /**
     * For variants 0-2: 0 means not started, 1 means resuming after runAnimation, 2 means resuming
     * after snapTo.
     */
    var resumeState: Byte

    constructor(looping: Boolean, owner: Emitter, completion: Continuation<Any?>?, variant: Byte) : super(
        2,
        completion
    ) {
        this.variant = variant
        this.owner = owner
        this.looping = looping
        // Starting at 0 routes the first invokeSuspend call into the start branch.
        this.resumeState = 0.toByte()
    }

    constructor(owner: Repository, completion: Continuation<Any?>?, resumeState: Int) : super(2, completion) {
        this.variant = 3
        this.owner = owner
        // False means the repository load has not been issued yet.
        this.looping = false
        this.resumeState = resumeState.toByte()
    }

    /**
     * The value argument is ignored. Each variant copies its fields into a new instance bound to
     * completion; for example, (2 and 255).toByte() keeps variant 2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        if (this.variant == 0.toByte()) return PulseEmitter(
            looping as Boolean,
            owner as Emitter,
            completion as Continuation<Any?>,
            (0 and 255).toByte()
        )
        if (this.variant == 1.toByte()) return PulseEmitter(
            looping as Boolean,
            owner as Emitter,
            completion as Continuation<Any?>,
            (1 and 255).toByte()
        )
        return if (this.variant == 2.toByte()) PulseEmitter(
            looping as Boolean,
            owner as Emitter, completion as Continuation<Any?>,
            (2 and 255).toByte()
        ) else PulseEmitter(
            owner as Repository,
            completion as Continuation<Any?>,
            resumeState.toInt()
        )
    }

    override operator fun invoke(p1: CoroutineScope?, p2: Continuation<Unit>): Any? {
        // Running on a copy from create means repeated invocations each start at label 0 with
        // their own state.
        return (this.create(p1, p2) as PulseEmitter).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        var `$result` = `$result`
        val suspended: Any = COROUTINE_SUSPENDED
        when (this.variant.toInt()) {
            0 -> when (this.resumeState.toInt()) {
                0 -> {
                    ResultUtils.throwOnFailure(`$result`)
                    // Writing looping back to itself leaves it unchanged. True animates to the
                    // target and false snaps straight to it.
                    if ((looping as Boolean).also { looping = it }) {
                        val target: Float = 1.0f
                        // Variant 0 takes 1200 with emphasized easing, against 800 and 700 with
                        // standard easing in variants 1 and 2.
                        `$result` = LifeDashboardUi.createDurationSpec(
                            1200,
                            2,
                            easing.emphasized
                        )
                        // The label must be stored before the call, so a later resume of this
                        // continuation enters case 1 rather than restarting.
                        this.resumeState = 1.toByte()
                        // If the animation finishes without suspending, control falls through to
                        // return Unit.
                        if (Emitter.runAnimation(owner as Emitter, target, `$result` as MotionSpec, this, 12) === suspended) return suspended
                    } else {
                        val target: Float = 1.0f
                        this.resumeState = 2.toByte()
                        if ((owner as Emitter).snapTo(this, target) === suspended) return suspended
                    }
                }

                // Reached on resume after the animation or the snap; it only rethrows a failed
                // result, then returns Unit.
                1, 2 -> ResultUtils.throwOnFailure(`$result`)
                else -> {
                    // An unknown label is logged and yields null rather than throwing.
                    CoroutineLogger.reportError("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            1 -> when (this.resumeState.toInt()) {
                0 -> {
                    ResultUtils.throwOnFailure(`$result`)
                    if ((looping as Boolean).also { looping = it }) {
                        val target: Float = 1.0f
                        `$result` = LifeDashboardUi.createDurationSpec(
                            800,
                            2,
                            easing.standard
                        )
                        this.resumeState = 1.toByte()
                        if (Emitter.runAnimation(owner as Emitter, target, `$result` as MotionSpec, this, 12) === suspended) return suspended
                    } else {
                        val target: Float = 1.0f
                        this.resumeState = 2.toByte()
                        if ((owner as Emitter).snapTo(this, target) === suspended) return suspended
                    }
                }

                1, 2 -> ResultUtils.throwOnFailure(`$result`)
                else -> {
                    CoroutineLogger.reportError("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            2 -> when (this.resumeState.toInt()) {
                0 -> {
                    ResultUtils.throwOnFailure(`$result`)
                    if ((looping as Boolean).also { looping = it }) {
                        val target: Float = 1.0f
                        `$result` = LifeDashboardUi.createDurationSpec(
                            700,
                            2,
                            easing.standard
                        )
                        this.resumeState = 1.toByte()
                        if (Emitter.runAnimation(owner as Emitter, target, `$result` as MotionSpec, this, 12) === suspended) return suspended
                    } else {
                        val target: Float = 1.0f
                        this.resumeState = 2.toByte()
                        if ((owner as Emitter).snapTo(this, target) === suspended) return suspended
                    }
                }

                1, 2 -> ResultUtils.throwOnFailure(`$result`)
                else -> {
                    CoroutineLogger.reportError("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            else -> {
                // looping doubles as the "already suspended once" flag for this variant
                if (looping as Boolean) {
                    ResultUtils.throwOnFailure(`$result`)
                } else {
                    ResultUtils.throwOnFailure(`$result`)
                    // The stored byte is widened back to the Int given to the second constructor,
                    // so building with 5 calls load(5).
                    `$result` = (owner as Repository).loader().load(this.resumeState.toInt())
                    // The flag is set before await, so a resume after suspension takes the first
                    // branch and returns the awaited value unchanged.
                    looping = true as Boolean
                    `$result` = (`$result` as AppNavigation).await(this)
                    if (`$result` === suspended) return suspended
                }
                // Unlike variants 0-2, this branch hands back the awaited value itself rather than
                // Unit.
                return `$result`
            }
        }

        // Reached when variants 0-2 complete without suspending, or when they are resumed.
        return Unit
    }
}
