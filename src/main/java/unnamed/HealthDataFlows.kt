/*
 * Emits Unit every minute while collected, the first time only after a full minute. The loop never
 * ends by itself; only cancelling the collector during delay stops it.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The moments the settings screens re-read what the workers store in the preferences (receive
 * status, status messages) without telling anyone: once a minute while collected.
 */
object HealthDataFlows {
    @JvmStatic
    fun changes(): Flow<Unit> = flow {
        while (true) {
            delay(60_000L)
            emit(Unit)
        }
    }
}
