/*
 * Stores the coroutine scope, input and callbacks once; each invoke supplies only the pointer
 * scope and runs TaskNode.run with them.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * 在指针事件作用域中运行一轮手势处理，参数原样交给 [TaskNode.run]。
 */
class ResumeSyncCoroutine(
    val scope: CoroutineScope,
    val input: PressScope,
    val gate: Function1<*, *>,
    val onSuccess: Function3<*, *, *, *>,
    val onError: Function1<*, *>,
) {
    suspend operator fun invoke(source: PointerScope) {
        TaskNode.run(source, scope, input, gate, onSuccess, onError)
    }
}
