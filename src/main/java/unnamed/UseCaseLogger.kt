package unnamed

import android.util.Log

/** CameraX's Logger: warnings and errors of the camera code under their tags. */
object UseCaseLogger {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
