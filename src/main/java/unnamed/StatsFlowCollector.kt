package unnamed

import kotlin.jvm.internal.Ref

/**
 * Collects one of the owner's flows, chosen by [kind]. The third kind collects
 * the session flow only when both the session and the manager are set, and
 * otherwise does nothing.
 */
class StatsFlowCollector(private val owner: OwnerState, private val kind: Byte) {
    suspend fun collect() = when (kind.toInt()) {
        0 -> {
            owner.store.sourceBlock.flow.collect(OwnerStatsCollector(owner, 0))
        }
        1 -> {
            owner.store.secondBlock.flow.collect(OwnerStatsCollector(owner, 1))
        }
        else -> {
            val holder = Ref.ObjectRef<ConnectionManager?>()
            val session: SyncSession?
            val manager: ConnectionManager?
            synchronized(owner.lock) {
                // Both fields are read under the same lock, so the session and manager come from
                // one consistent snapshot.
                session = owner.syncSession
                manager = owner.connectionManager
                // The manager goes into a shared holder so the emitter reads the value captured
                // here.
                holder.element = manager
            }
            // If either field is still null, nothing is collected and the call returns at once.
            if (session != null && manager != null) {
                session.flow.collect(StateEmitter(holder, owner, 2))
            }
        }
    }
}
