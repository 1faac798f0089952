/*
 * Holds an owner and a target; run suspends in the target's run for that owner and returns its
 * result.
 */
package unnamed

import kotlin.coroutines.Continuation

/** The block runOwned hands to its scope: runs the target for the owner. */
class OwnedBlock(@JvmField val owner: ScopeOwner, @JvmField val target: ScopeTarget, @JvmField val completion: Continuation<Any?>?) {
    suspend fun run(): Any? = target.run(owner)
}
