package unnamed

/**
 * Takes the value held in [valueHolder], passes it to [mapper] wrapped as one
 * of two events, then clears the slot so it is not passed on again.
 */
class StateValueEmitter(
    private val valueHolder: MutableState<Any?>,
    private val wrapFirst: Boolean,
    private val mapper: ValueMapper3?,
) {
    suspend fun emit() {
        val holder = valueHolder
        // Returns without clearing when the slot is empty; a non-null value that is not a
        // HealthRecord throws ClassCastException.
        val value = holder.value as HealthRecord? ?: return
        val rc: Event = if (wrapFirst) FirstRecordEvent(value) else CollectionParams(value)
        mapper?.map(rc)
        // The slot is cleared even when mapper is null, so the value is dropped after one pass.
        holder.value = null
    }
}
