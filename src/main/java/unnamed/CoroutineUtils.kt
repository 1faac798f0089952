package unnamed

/** Statics SettingsStore uses on the MQTT and interval settings. */
object CoroutineUtils {
    /** The broker with its host and credentials cleared, keeping port and TLS. */
    @JvmStatic
    fun cleared(broker: MqttBrokerConfig): MqttBrokerConfig = MqttBrokerConfig("", broker.port, broker.useTls, null, null)

    /** Whether the stored interval differs from the new one. */
    @JvmStatic
    fun hasChanged(stored: RefreshInterval, updated: RefreshInterval): Boolean = stored != updated

    /** The modifier with the element's place in the screen's reading order (semantics traversal index). */
    @JvmStatic
    fun withIndex(modifier: Modifier, index: Int): Modifier =
        SemanticsModifiers.semantics(modifier, false) { (it as SemanticsConfiguration).traversalIndex = index.toFloat(); kotlin.Unit }
}
