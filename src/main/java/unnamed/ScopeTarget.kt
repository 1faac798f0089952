/*
 * Declares suspending work that runs for its owner and returns any value.
 */
package unnamed

/** Work that runs for an owner, which may end it early (a flow collected by its owner). */
fun interface ScopeTarget {
    suspend fun run(owner: ScopeOwner): Any?
}
