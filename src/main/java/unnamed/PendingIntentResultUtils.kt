/*
 * Each check returns null for valid input, or the LoadState that names the first problem found.
 */
package unnamed

import java.net.URI

/** The checks SettingsStore runs on the MQTT and webhook forms before it saves them. */
object PendingIntentResultUtils {
    /** The port text must be a number from 1 to 65535. */
    @JvmStatic
    fun checkMqtt(config: MqttConfig): LoadState? {
        // Example: " 8080 " passes after trimming, while "0", "70000" and "abc" give
        // MqttPortInvalid.
        val port = config.portText.trim().toIntOrNull()
        return if (port == null || port !in 1..65535) MqttPortInvalid.INSTANCE else null
    }

    /** A webhook url must parse, be http(s) and name a host. */
    @JvmStatic
    fun validateUrl(url: String): LoadState? {
        val uri = runCatching { URI(url) }.getOrNull()
        return if (uri == null || (uri.scheme != "https" && uri.scheme != "http") || uri.host.isNullOrBlank()) InvalidWebhookUrl.INSTANCE else null
    }

    /**
     * Every destination of payload needs an http(s) url with a host and no credentials in it (a
     * user name or password, or a query parameter named in UrlUtils.SENSITIVE_KEYS), none may
     * repeat another's url, and a header needs both name and value.
     */
    @JvmStatic
    fun checkRoute(payload: PermissionRequest, previous: List<*>): LoadState? {
        val seen = HashSet<String>()
        for (it in payload.destinations) {
            val entry = it as DestinationEntry
            val invalid = validateUrl(entry.url)
            if (invalid != null) return invalid
            // This cannot throw, since validateUrl has just parsed the same text.
            val uri = URI(entry.url)
            if (uri.rawUserInfo != null) return CredentialInUrl(null)
            // Example: "?Token=x&a=1" yields "Token", reported as written, when "token" is in
            // SENSITIVE_KEYS. Names are compared lowercased and are not percent-decoded.
            val parameter = uri.rawQuery?.split("&")?.map { it.substringBefore("=") }?.firstOrNull { it.lowercase() in UrlUtils.SENSITIVE_KEYS }
            if (parameter != null) return CredentialInUrl(parameter)
            // Urls are compared as exact strings, so only identical text counts as a repeat.
            if (!seen.add(entry.url)) return DuplicateWebhookUrl.INSTANCE
            for ((name, value) in entry.headers) {
                if (name.toString().isBlank() || value.toString().isBlank()) return MissingHeaderFields.INSTANCE
            }
        }
        return null
    }
}
