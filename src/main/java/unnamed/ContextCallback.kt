/*
 * A one-argument callback. It passes the list it receives to PendingSyncUtils.reportDropped,
 * together with the stored context and value and the current time. The cast is unchecked, so a
 * wrong element type fails only inside reportDropped.
 */
package unnamed

import android.content.Context
import com.calvatec.lifedashboard.PendingSyncStore.PendingItem

/**
 * Callbacks that take a context and a string, picked by kind. Kind 2 is the outbox's onReport:
 * the items it dropped or replaced are logged and notified under the log category [value].
 */
class ContextCallback(val context: Context, val value: String, val kind: Byte) : (Any?) -> Unit {
    override fun invoke(items: Any?) {
        @Suppress("UNCHECKED_CAST")
        PendingSyncUtils.reportDropped(context, value, items as List<PendingItem>, System.currentTimeMillis())
    }
}
