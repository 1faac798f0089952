/*
 * A mutable holder starting at false, shared by reference so one collection can mark it.
 */
package unnamed

/** A flag one collection of the backfill progress sets while progress is being received. */
class CaptureFlag {
    @JvmField
    var isSet: Boolean = false
}
