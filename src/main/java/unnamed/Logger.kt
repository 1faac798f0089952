/*
 * Writes an error-level message to Android's log under one fixed tag.
 */
package unnamed

import android.util.Log

/** The log of argument checks that report and go on. */
object Logger {
    @JvmStatic
    fun error(message: String) {
        Log.e("LifeDashboard", message)
    }
}
