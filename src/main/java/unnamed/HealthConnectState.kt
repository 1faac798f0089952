/*
 * Holds the immutable form state of the settings screens' health and screen-time sections and the
 * parts they share: webhook destinations, the MQTT source and broker, whether secrets can be read,
 * and the refresh schedule as typed. Editing works by copies. The companion copy functions take a
 * keep bitmask, and MqttConfig.trimmed, PermissionRequest.normalized and resolveDestinations each
 * return a new value ready to save or send. MqttConfig.endpoint chooses between the shared broker
 * and the source's own by useGlobalBroker, and trimmed writes the edited broker back to whichever
 * of the two is in use.
 */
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
) {
    /** Whether the section has somewhere to send to: a webhook destination, or MQTT on. */
    fun isConfigured(): Boolean = permissionRequest.isConfigured() || mqttConfig.source.enabled

    /**
     * Example: keep = 5 (binary 00101) keeps permissionRequest and mqttConfig and takes
     * selectedTypes, access and refreshInterval from the arguments. A field whose bit is clear
     * must be passed non-null, or !! throws NullPointerException.
     */
    companion object {
        /**
         * A copy as the compiled callers make it: bit i of keep keeps field i (permissionRequest,
         * selectedTypes, mqttConfig, access, refreshInterval) where set.
         */
        @JvmStatic
        fun copy(state: HealthConnectState, permissionRequest: PermissionRequest?, selectedTypes: Set<*>?, mqttConfig: MqttConfig?, access: SectionAccess?, refreshInterval: RefreshSettings?, keep: Int) = HealthConnectState(
            if (keep and 1 != 0) state.permissionRequest else permissionRequest!!,
            if (keep and 2 != 0) state.selectedTypes else selectedTypes!!,
            if (keep and 4 != 0) state.mqttConfig else mqttConfig!!,
            if (keep and 8 != 0) state.access else access!!,
            if (keep and 16 != 0) state.refreshInterval else refreshInterval!!,
        )
    }
}

/**
 * The screen time section, as PreferenceSettingsStore buildScreenTimeState reads it, with the
 * stored app filter and day start (whether days start at dayBoundaryHour rather than midnight).
 */
data class ScreenTimeSnapshot(
    @JvmField val permissionRequest: PermissionRequest,
    @JvmField val screenTimeOption: String,
    @JvmField val screenTimeActive: Boolean,
    @JvmField val mqttConfig: MqttConfig,
    @JvmField val access: SectionAccess,
    @JvmField val refreshInterval: RefreshSettings,
    @JvmField val appFilter: AppFilter,
    @JvmField val useDayBoundary: Boolean,
    @JvmField val dayBoundaryHour: Int,
)

/**
 * The MQTT form of one section: its stored source (enabled, shared or own broker, base topic), the
 * shared broker saved under "mqtt_", and the text shown for the broker in use.
 */
data class MqttConfig(
    @JvmField val source: SourceState,
    @JvmField val broker: MqttBrokerConfig,
    @JvmField val portText: String,
) {
    /** The broker in use: the shared one or the source's own. */
    fun endpoint(): MqttBrokerConfig = if (source.useGlobalBroker) broker else source.brokerConfig

    /**
     * The form as it is saved: the base topic, and the host and username of the broker in use,
     * trimmed, and that broker's port taken from portText (checked beforehand).
     */
    fun trimmed(): MqttConfig {
        // Only the broker in use is rebuilt. Its useTls and password are carried over untouched.
        val used = endpoint()
        // An unparsable port keeps the broker's own: portText " 1884 " saves 1884, while "abc"
        // keeps used.port. A null username stays null.
        val saved = MqttBrokerConfig(used.host.trim(), portText.trim().toIntOrNull() ?: used.port, used.useTls, used.username?.trim(), used.password)
        // With the shared broker in use, the rebuilt broker replaces broker and the source keeps
        // its own broker untouched. Otherwise the rebuilt broker goes into the source and the
        // shared broker is kept as it was.
        return if (source.useGlobalBroker) MqttConfig(SourceState(source.enabled, true, source.brokerConfig, source.baseTopic.trim()), saved, portText.trim())
        else MqttConfig(SourceState(source.enabled, false, saved, source.baseTopic.trim()), broker, portText.trim())
    }

    /**
     * Example: keep = 6 keeps broker and portText and takes source from the argument, which must
     * then be non-null.
     */
    companion object {
        /** A copy as the compiled callers make it: bit 0 of keep keeps source, bit 1 broker, bit 2 portText. */
        @JvmStatic
        fun copy(config: MqttConfig, source: SourceState?, broker: MqttBrokerConfig?, portText: String?, keep: Int) = MqttConfig(
            if (keep and 1 != 0) config.source else source!!,
            if (keep and 2 != 0) config.broker else broker!!,
            if (keep and 4 != 0) config.portText else portText!!,
        )
    }
}

/**
 * A section's webhook destinations with the section-wide secret; a destination without a secret
 * of its own is sent with that one.
 */
data class PermissionRequest(
    @JvmField val destinations: List<*>,
    @JvmField val webhookSecret: String,
) {
    /** The destinations the section sends to. */
    fun selectedDestinations(): List<*> = destinations

    /** Whether the section has a webhook destination. */
    fun isConfigured(): Boolean = destinations.isNotEmpty()

    /** The destinations that can be received from (each one's id names its integration). */
    fun receiveConfig(): List<*> = destinations

    /** The request without the destination of appId. */
    fun forApp(appId: String): PermissionRequest = copy(destinations = destinations.filter { (it as DestinationEntry).id != appId })

    /** The request with route in place of the destination of the same id, or added after the others. */
    fun withRoute(route: DestinationEntry): PermissionRequest =
        if (destinations.any { (it as DestinationEntry).id == route.id }) copy(destinations = destinations.map { if ((it as DestinationEntry).id == route.id) route else it })
        else copy(destinations = destinations + route)

    /** The request with each destination's url trimmed and the secret trimmed. */
    fun normalized(): PermissionRequest = PermissionRequest(destinations.map {
        // The cast throws ClassCastException if destinations holds anything but DestinationEntry.
        // The same holds for forApp, withRoute and resolveDestinations.
        val entry = it as DestinationEntry
        // Only the url is trimmed. The entry's secret and headers are kept as entered.
        DestinationEntry(entry.id, entry.url.trim(), entry.format, entry.secret, entry.headers)
    }, webhookSecret.trim())

    /**
     * Gives every destination an explicit secret where the section's applies. An entry whose
     * secret is null or blank gets webhookSecret when that is not blank, and otherwise keeps its
     * own. Example: with webhookSecret "abc", an entry with a null secret gets "abc" and one with
     * "xyz" keeps "xyz". With a blank webhookSecret every entry is left as is.
     */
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
        /**
         * from(true) gives READABLE, and from(false) gives NEEDS_REENTRY.
         */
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

    /**
     * from and toInterval round-trip: 30 minutes becomes intervalText "30", and toInterval(30)
     * restores the same RefreshInterval fields. toInterval never reads intervalText itself.
     */
    companion object {
        @JvmStatic
        fun from(interval: RefreshInterval) =
            RefreshSettings(interval.mode, interval.minutes.toString(), interval.times, interval.days, interval.quietFrom, interval.quietTo)
    }
}
