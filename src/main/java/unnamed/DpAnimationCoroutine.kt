/*
 * Moves an animation controller's target to `targetValue` inside a coroutine. Nothing happens if
 * the target already equals `targetValue`. With `animate` false it snaps straight to the new
 * value. Otherwise it picks an `AnimationSpec` from the supplied event, or from an event derived
 * from the current target, and animates. When no spec is chosen it snaps instead. `label` records
 * which suspending call was last made, so a resume only checks the result and returns Unit.
 */
package unnamed

class DpAnimationCoroutine(
    val animatable: AnimationController,
    val targetValue: Float,
    val animate: Boolean,
    block: ComposableBlock?,
    val spec: Event?,
    lk: Resumable?
) : BaseContinuation(2, lk), ArgsFunction {
    /**
     * Holds 0 before the first run, 1 after the non-animated snap, and 2 on the animated path. Any
     * other value reaching `invokeSuspend` is reported as a resume before invoke.
     */
    var label: Byte = 0

    override fun create(obj: Any?, lk: Resumable): Resumable {
        // The `block` argument is not carried into the copy; null is passed in its place.
        return DpAnimationCoroutine(animatable, targetValue, animate, null, spec, lk)
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return (create(obj, obj2 as Resumable) as DpAnimationCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutine_suspended = SuspendState.COROUTINE_SUSPENDED
        when (label.toInt()) {
            0 -> ResultUtils.throwOnFailure(obj)
            // Resumed after `snapTo` or `animateTo` finished. The only remaining work is
            // rethrowing a failed result.
            1, 2 -> {
                ResultUtils.throwOnFailure(obj)
                return UnitValue.INSTANCE
            }
            else -> {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // If the current target already equals `targetValue`, neither `snapTo` nor `animateTo` is
        // called and the method returns Unit at the end.
        if (!Offset.equal((animatable.targetState.value as Offset).value, targetValue)) {
            if (!animate) {
                val animOffset: Offset = Offset(targetValue)
                // Label is set before `snapTo`, so that a suspended snap resumes into the 1/2
                // branch rather than starting over.
                this.label = 1
                if (animatable.snapTo(this, animOffset) == coroutine_suspended) {
                    return coroutine_suspended
                }
            } else {
                val current: Float = (animatable.targetState.value as Offset).value
                val previousEvent: Event? = if (Offset.equal(current, 0.0f)) {
                    PressEvent(0L)
                } else if (Offset.equal(current, 0.0f)) {
                    DeltaSpec()
                } else if (Offset.equal(current, 0.0f)) {
                    FocusEvent()
                } else {
                    null
                }

                // Set before either `animateTo` or the fallback `snapTo`, because both of them may
                // suspend this coroutine.
                label = 2
                val outgoing: AnimationSpec = AnimationSpecs.outgoing
                val incoming: AnimationSpec = AnimationSpecs.incoming
                val event: Event? = this.spec
                // a new event animates in; without one the previous event decides how to animate back
                val animationSpec: AnimationSpec? = if (event != null) {
                    if (event is PressEvent || event is DragEvent ||
                        event is DeltaSpec || event is FocusEvent
                    ) {
                        incoming
                    } else {
                        null
                    }
                } else if (previousEvent != null) {
                    if (previousEvent is PressEvent || previousEvent is DragEvent) {
                        outgoing
                    } else if (previousEvent is DeltaSpec) {
                        AnimationSpecs.hoverOutgoing
                    } else if (previousEvent is FocusEvent) {
                        outgoing
                    } else {
                        null
                    }
                } else {
                    null
                }

                // A null spec falls back to an immediate snap. For example, a supplied event that
                // is none of the four listed types yields null, and the target jumps instead of
                // animating.
                return if (animationSpec != null) {
                    if (AnimationController.animateTo(
                            animatable, Offset(targetValue), animationSpec, this, 12
                        ) == coroutine_suspended
                    ) {
                        coroutine_suspended
                    } else UnitValue.INSTANCE
                } else {
                    if (animatable.snapTo(this, Offset(targetValue)) == coroutine_suspended) {
                        coroutine_suspended
                    } else UnitValue.INSTANCE
                }
            }
        }
        return UnitValue.INSTANCE
    }
}
