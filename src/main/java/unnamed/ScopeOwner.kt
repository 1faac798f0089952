package unnamed

/** The owner of a run that can be ended early from inside it (the collector of kotlinx's flow internals). */
interface ScopeOwner {
    /** Ends the owner's run early: the run's block throws an OwnerCancellation of this owner. */
    fun abort(): Nothing = throw OwnerCancellation(hashCode())
}
