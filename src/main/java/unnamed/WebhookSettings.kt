package unnamed

import java.util.UUID

/**
 * The webhook form of one route: the destination it edits (null for a new one) and the fields as
 * typed. route() is the destination it saves as.
 */
data class WebhookSettings(
    @JvmField val id: String?,
    @JvmField val url: String,
    @JvmField val format: String,
    @JvmField val secret: String,
    @JvmField val headers: Map<*, *>,
) {
    /** The destination this form saves: a new route gets a new id, a blank secret none. */
    fun route(): DestinationEntry = DestinationEntry(id ?: UUID.randomUUID().toString(), url, format, secret.ifBlank { null }, headers)

    /** Why the form's own fields would be turned down (whether it repeats another's url is checked on save). */
    fun validationError(): LoadState? = PendingIntentResultUtils.checkRoute(PermissionRequest(listOf(route()), ""), emptyList<Any>())

    companion object
}
