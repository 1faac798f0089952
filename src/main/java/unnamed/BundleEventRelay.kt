package unnamed

import android.os.Bundle

/**
 * Wraps [payload] as a [BundleEvent] (kind `0`) or as a [NamedValue]
 * (any other kind) and passes it to the handler.
 */
class BundleEventRelay(private val payload: Any, private val kind: Byte) {
    suspend fun relay(scope: EventScope, handler: EventHandler) {
        when (kind.toInt()) {
            // A payload that is not a Bundle for kind 0, or not a String otherwise, throws
            // ClassCastException here.
            0 -> handler.handle(BundleEvent(payload as Bundle))
            else -> handler.handle(NamedValue(payload as String))
        }
    }
}
