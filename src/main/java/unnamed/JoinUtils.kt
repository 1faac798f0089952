/*
 * Builds WebhookSettings forms, either copying a stored destination's fields or filling in
 * defaults for a new one.
 */
package unnamed

/** Builds the webhook form for a stored destination or for a new one (SettingsStore.buildRoute). */
object JoinUtils {
    /** The form of the stored destination appId of rule. */
    @JvmStatic
    fun forExisting(rule: PermissionRequest, appId: String): WebhookSettings {
        // first throws NoSuchElementException when no destination has this id, and the casts throw
        // ClassCastException for entries of another type.
        val entry = rule.destinations.first { (it as DestinationEntry).id == appId } as DestinationEntry
        return WebhookSettings(entry.id, entry.url, entry.format, entry.secret.orEmpty(), entry.headers)
    }

    /** An empty form for a new destination of rule, its url started with the given text. */
    @JvmStatic
    fun forNew(companion: WebhookSettings.Companion, rule: PermissionRequest, url: String): WebhookSettings =
        WebhookSettings(null, url, "default", "", emptyMap<String, String>())
}
