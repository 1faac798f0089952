/*
 * Runs as a suspend block: it sets the shared flag to true, waits STARTING_MILLIS, then sets it
 * back to false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

/**
 * Kind 1, the running backfill screen's "starting" flag (keyed on the count of starts): the flag is
 * set when a backfill is (re)started and cleared once the backfill had time to report, so the
 * screen shows the starting card only until then.
 */
class ResetFlagEffect(private val flag: MutableState<Boolean>, completion: Continuation<*>?, private val kind: Byte) : SuspendLambdaBase(2) {
    override suspend fun invokeSuspend(): Any? {
        flag.value = true
        // If the coroutine is cancelled during this delay, the next line never runs and the flag
        // stays true.
        delay(STARTING_MILLIS)
        flag.value = false
        return Unit
    }

    private companion object {
        const val STARTING_MILLIS = 10_000L
    }
}
