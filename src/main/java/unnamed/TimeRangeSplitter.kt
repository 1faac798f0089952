/*
 * Holds helpers for fetching time-ranged events. The main one calls a fetch function over an
 * interval. When the fetch rejects the interval as ordered wrongly, it halves the interval and
 * tries again on each half. The halving stops at a minimum window, where the result is empty.
 * Results from the halves are merged, duplicates are dropped by id, and call and window counts are
 * summed. The file also holds a message-based rate-limit check and a rule-combining helper.
 */
package unnamed

import java.time.Duration
import java.time.Instant

object TimeRangeSplitter {

    /** Five-minute duration. */
    @JvmField
    val MAX_WINDOW: Duration = Duration.ofMinutes(5)

    /** True when the message mentions a quota or a rate limit. */
    @JvmStatic
    fun isRateLimitError(e: Exception): Boolean {
        // A missing message counts as not rate-limited.
        val msg = e.message ?: return false
        return msg.contains("quota", ignoreCase = true) ||
                msg.contains("rate limit", ignoreCase = true)
    }

    /**
     * Combines the two value functions, tagged 1 and 2, into one rule.
     */
    @JvmStatic
    fun merge(
        getId: ValueFunction,
        second: ValueFunction
    ): FlowResult = LifeDashboardUi.combineRules(
        FlowSource(getId, 1),
        FlowSource(second, 2)
    )

    suspend fun <T> fetchSplitRange(
        start: Instant,
        end: Instant,
        minWindow: Duration,
        getId: PageFetcher,
        fetch: InstantRangeContinuation
    ): TimeRangeResult<T> {
        return try {
            fetch(start, end)
        } catch (e: IllegalArgumentException) {
            // Only this exact, case-sensitive message starts a split. Any other
            // IllegalArgumentException is rethrown.
            if (e.message?.contains(
                    "startTime must be before endTime",
                    ignoreCase = false
                ) == true
            ) {
                // A window at or below minWindow gives up with no events and zero calls, but still
                // counts as one processed window.
                if (Duration.between(start, end) <= minWindow) {
                    TimeRangeResult<T>(
                        apiCalls = 0,
                        windowsProcessed = 1,
                        events = emptyList()
                    )
                } else {
                    // Split the range in half and fetch each part separately
                    val mid = start.plus(
                        Duration.between(start, end).dividedBy(2)
                    )

                    val left = fetchSplitRange<T>(start, mid, minWindow, getId, fetch)
                    val right = fetchSplitRange<T>(mid, end, minWindow, getId, fetch)

                    // Left events come before right ones, so distinctBy keeps the left copy when
                    // both halves return the same id.
                    val allEvents = left.events + right.events
                    val uniqueEvents = allEvents
                        .distinctBy(getId)

                    TimeRangeResult<T>(
                        events = uniqueEvents,
                        apiCalls = left.apiCalls + right.apiCalls,
                        windowsProcessed = left.windowsProcessed + right.windowsProcessed
                    )
                }
            } else {
                throw e
            }
        }
    }
}
