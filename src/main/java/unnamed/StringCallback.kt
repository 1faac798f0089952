/*
 * Each invoke logs one warning naming the captured value; kind is stored but never read.
 */
package unnamed

import android.util.Log
import java.io.IOException

/**
 * Callbacks over one captured string, picked by kind. Kind 21 is the outbox's onError: the
 * payload of data type [value] could not be written to the outbox, so it is sent without a copy
 * there.
 */
class StringCallback(val value: String, val kind: Byte) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        // A null error, or one that is not an IOException, makes the cast throw before anything is
        // logged.
        Log.w("PendingSyncStore", "Could not queue the $value payload; it is sent without an outbox copy", error as IOException)
    }
}
