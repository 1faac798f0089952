/*
 * Two suspend handlers run inside a pointer-input scope. One waits for the first down in the
 * Initial pass and hands the whole gesture to GestureDetection.trackGesture. The other runs a
 * single tap, scheduling press-state tasks on the outer CoroutineScope while it awaits pointer
 * events.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 在 Initial 阶段等到首次按下（不要求未被消费），再交给 [GestureDetection.trackGesture] 继续处理。
 */
class FirstDownCoroutine(
    val config: GestureConfig,
    val onStart: StartHandler,
    val onChange: Function2<*, *, *>,
    val onEnd: Function0<*>,
    val onCancel: CancelHandler,
) {
    suspend operator fun invoke(scope: PointerScope) {
        val down = TaskNode.awaitFirstDown(scope, false, PointerPass.Initial)
        GestureDetection.trackGesture(scope, down, config, onStart, onChange, onEnd, onCancel)
    }
}

/**
 * 处理一次点按：按下、抬起或取消；抬起时以抬起位置回调 [onTap]。
 */
class TapCoroutine(
    val scope: CoroutineScope,
    val onPress: PressHandler,
    val onTap: TapHandler,
    val pressScope: PressScope,
) {
    suspend operator fun invoke(pointerScope: PointerScope) {
        // 立即开始重置按压状态；之后的任务都等它结束后再执行
        val resetJob: Job = scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = PressResetTask(pressScope, null, 0.toByte())
        )
        val down = TaskNode.awaitFirstDown(pointerScope)
        down.consume()
        // This is an identity check: with the shared no-op handler, no press task is launched.
        if (onPress !== TaskNode.noPressHandler) {
            TaskNode.launchAfter(scope, resetJob, PressTask(onPress, pressScope, down, null, 28.toByte()))
        }
        val up = TaskNode.awaitUpOrCancel(pointerScope, PointerPass.Main)
        // A null result means the gesture was cancelled, so the press ends without calling onTap.
        if (up == null) {
            TaskNode.launchAfter(scope, resetJob, PressEndTask(pressScope, null, 0.toByte()))
            return
        }
        up.consume()
        TaskNode.launchAfter(scope, resetJob, PressEndTask(pressScope, null, 1.toByte()))
        // onTap runs immediately with the up position, not after resetJob.
        onTap.invoke(Position(up.position))
    }
}
