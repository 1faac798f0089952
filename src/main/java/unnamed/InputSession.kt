/*
 * Pairs one text input session with its service and platform. The service's AtomicReference marks
 * which session is current, so a session can compare itself with it before acting. The platform
 * receives focused-rect reports.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * One session of text input (Compose's TextInputSession): the service that knows the current
 * session, and the platform input it reports to.
 */
class InputSession(@JvmField val service: Service, @JvmField val platform: Platform) {
    /**
     * One per input service. currentSession starts null and is swapped atomically as sessions
     * begin and end.
     */
    class Service {
        @JvmField
        val currentSession = AtomicReference<InputSession?>(null)
    }

    fun interface Platform {
        /**
         * Called with the bounds of the focused text so the platform can keep it in view.
         */
        fun notifyFocusedRect(rect: Bounds)
    }
}
