/*
 * Maps the destinations to a DashboardState by counting their urls: none, exactly one (kept as the
 * id), or several (all kept in list order).
 */
package unnamed

/** What setReceiveEnabled finds to receive from: nothing, one integration or several. */
interface DashboardState

object NoReceiveTarget : DashboardState

data class SingleReceiveTarget(@JvmField val integrationId: String) : DashboardState

data class MultipleReceiveTargets(@JvmField val choices: List<*>) : DashboardState

object ReceiveTargets {
    /** The destinations of the receive config are the integrations that can be received from, each known by its address (receive_source_url). */
    @JvmStatic
    fun resolve(destinations: List<*>): DashboardState {
        // Each element must be a DestinationEntry or the cast throws; equal urls are not merged,
        // so duplicates still count as several.
        val ids = destinations.map { (it as DestinationEntry).url }
        return when (ids.size) {
            0 -> NoReceiveTarget
            1 -> SingleReceiveTarget(ids[0])
            else -> MultipleReceiveTargets(ids)
        }
    }
}
