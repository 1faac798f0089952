package unnamed

/**
 * What the health section of the settings screens shows, as PreferenceSettingsStore
 * buildHealthConnectState reads it: the webhook destinations, the record types chosen for sync,
 * the MQTT form, whether the section's secrets can be read and the "when to send" form.
 */
data class HealthConnectState(
    @JvmField val permissionRequest: PermissionRequest,
    @JvmField val selectedTypes: Set<*>,
    @JvmField val mqttConfig: MqttConfig,
    @JvmField val access: SectionAccess,
    @JvmField val refreshInterval: RefreshSettings,
)

/** The screen time section, as PreferenceSettingsStore buildScreenTimeState reads it. */
data class ScreenTimeSnapshot(
    @JvmField val permissionRequest: PermissionRequest,
    @JvmField val screenTimeOption: String,
    @JvmField val screenTimeActive: Boolean,
    @JvmField val mqttConfig: MqttConfig,
    @JvmField val access: SectionAccess,
    @JvmField val refreshInterval: RefreshSettings,
)

/**
 * The MQTT form of one section: its stored source (enabled, shared or own broker, base topic), the
 * shared broker saved under "mqtt_", and the text shown for the broker in use.
 */
data class MqttConfig(
    @JvmField val source: SourceState,
    @JvmField val broker: MqttBrokerConfig,
    @JvmField val portText: String,
)

/**
 * A section's webhook destinations with the section-wide secret; a destination without a secret
 * of its own is sent with that one.
 */
data class PermissionRequest(
    @JvmField val destinations: List<*>,
    @JvmField val webhookSecret: String,
) {
    fun resolveDestinations(): PermissionRequest = copy(destinations = destinations.map {
        val entry = it as DestinationEntry
        if (entry.secret.isNullOrBlank() && webhookSecret.isNotBlank()) DestinationEntry(entry.id, entry.url, entry.format, webhookSecret, entry.headers) else entry
    })
}

/** Whether a section's stored secrets can be read, or its destinations must be entered again. */
enum class SectionAccess {
    READABLE,
    NEEDS_REENTRY;

    companion object {
        @JvmStatic
        fun from(secretsReadable: Boolean) = if (secretsReadable) READABLE else NEEDS_REENTRY
    }
}

/**
 * The "when to send" form of a section: RefreshInterval with the interval as typed.
 */
data class RefreshSettings(
    @JvmField val mode: RepeatMode,
    @JvmField val intervalText: String,
    @JvmField val times: List<java.time.LocalTime>,
    @JvmField val days: Set<java.time.DayOfWeek>,
    @JvmField val quietFrom: java.time.LocalTime?,
    @JvmField val quietTo: java.time.LocalTime?,
) {
    /** The stored form, with the interval the caller has parsed from intervalText. */
    fun toInterval(minutes: Int) = RefreshInterval(mode, minutes, times, days, quietFrom, quietTo)

    companion object {
        @JvmStatic
        fun from(interval: RefreshInterval) =
            RefreshSettings(interval.mode, interval.minutes.toString(), interval.times, interval.days, interval.quietFrom, interval.quietTo)
    }
}
