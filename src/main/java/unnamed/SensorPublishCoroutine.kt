package unnamed

import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient
import com.calvatec.lifedashboard.MqttSensor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Clears the retained messages of the given topics, then publishes the discovery config,
 * the state and the attributes of every sensor.
 */
public class SensorPublishCoroutine(
    val topics: List<String>,
    val extraTopics: ArrayList<String>,
    val client: Mqtt3AsyncClient,
    val sensors: ArrayList<MqttSensor>,
    val prefix: String,
    val config: SyncSettings,
    val softwareVersion: String,
    val deviceSuffix: String?,
    completion: Continuation?
) : BaseContinuation(1, completion), Function1Like {
    /**
     * iterator, sensor and state save the loop position across suspensions. state 1 means clearing
     * topics. States 2, 3 and 4 mean after the config, state and attributes publish of sensor.
     */
    public var iterator: Iterator<*>? = null
    public var sensor: MqttSensor? = null
    public var state: Byte = 0
    public override fun create(completion: Continuation): Continuation {
        val version = softwareVersion
        val suffix = deviceSuffix
        return SensorPublishCoroutine(topics, extraTopics, client, sensors, prefix, config, version, suffix, completion)
    }
    public override fun invoke(value: Any?): Any? = (create(value as Continuation) as SensorPublishCoroutine).invokeSuspend(Unit.INSTANCE)
    public override fun invokeSuspend(result: Any?): Any? {
        val label = state
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val sensorIterator: Iterator<*>
        var current: MqttSensor? = null
        var step: Int
        when (label.toInt()) {
            // State 1 resumes the same topic iterator and continues with the next topic.
            0, 1 -> {
                val topicIterator: Iterator<*>
                if (label.toInt() != 0) {
                    topicIterator = iterator!!
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // topics come first, then extraTopics. Duplicates are published again.
                    topicIterator = CollectionHelpers.plus(topics, extraTopics).iterator()
                }
                // An empty retained payload clears the retained message of the topic
                while (topicIterator.hasNext()) {
                    val topic = topicIterator.next() as String
                    // Each send waits up to 10000 ms before the next one, so the publishes stay
                    // strictly ordered.
                    val future = client.publishWith().topic(topic).payload(ByteArray(0)).qos(MqttQos.AT_LEAST_ONCE).retain(true).send()
                    this.iterator = topicIterator
                    this.sensor = null
                    this.state = 1
                    if (FutureAwait.await(future, 10000L, this) === suspended) {
                        return suspended
                    }
                }
                // Sensors are published only after every topic has been cleared. With no sensors
                // the coroutine ends after clearing.
                sensorIterator = sensors.iterator()
                step = 0
            }
            2 -> {
                current = sensor
                sensorIterator = iterator!!
                ResultChecks.throwOnFailure(result)
                step = 1
            }
            3 -> {
                current = sensor
                sensorIterator = iterator!!
                ResultChecks.throwOnFailure(result)
                step = 2
            }
            4 -> {
                sensorIterator = iterator!!
                ResultChecks.throwOnFailure(result)
                step = 0
            }
            else -> {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Per sensor, step 0 sends the config, step 1 the state, step 2 the attributes, then the
        // loop returns to step 0 for the next sensor.
        while (true) {
            when (step) {
                0 -> {
                    if (sensorIterator.hasNext()) {
                        current = sensorIterator.next() as MqttSensor
                        val complete = client.publishWith().topic(HomeAssistantUtils.configTopic(current.key, prefix))
                        val baseTopic = config.baseTopic
                        val suffix = deviceSuffix
                        val slug = HomeAssistantUtils.slugify(suffix)
                        val payload = JsonWriter(3.toByte())
                        payload.put("name", JsonElements.primitive(current.name))
                        var deviceId = "life_dashboard_companion"
                        // unique_id and the device identifier share this prefix. For example, slug
                        // "tab" and key "steps" give "life_dashboard_companion_tab_steps".
                        val idPrefix = if (slug == null) "life_dashboard_companion" else "life_dashboard_companion_" + slug
                        val key = current.key
                        payload.put("unique_id", JsonElements.primitive("${idPrefix}_$key"))
                        payload.put("state_topic", JsonElements.primitive(HomeAssistantUtils.stateTopic(baseTopic, key, slug)))
                        payload.put("json_attributes_topic", JsonElements.primitive(HomeAssistantUtils.attributesTopic(baseTopic, key, slug)))
                        val unit = current.unit
                        if (unit != null) {
                            payload.put("unit_of_measurement", JsonElements.primitive(unit))
                        }
                        val deviceClass = current.deviceClass
                        if (deviceClass != null) {
                            payload.put("device_class", JsonElements.primitive(deviceClass))
                        }
                        val stateClass = current.stateClass
                        if (stateClass != null) {
                            payload.put("state_class", JsonElements.primitive(stateClass))
                        }
                        val stateText = current.state
                        val parsed = NumberParsing.toDoubleOrNull(stateText)
                        var deviceName = ""
                        // Numeric states get as many decimals as the current value shows
                        val precision: Int? = if (parsed == null) null else StringHelpers.substringAfter('.', stateText, "").length
                        if (precision != null) {
                            JsonBuilders.putNumber(payload, "suggested_display_precision", precision)
                        }
                        val device = LinkedHashMap<String, JsonElement>()
                        val identifiers = ArrayList<JsonElement>()
                        if (slug != null) {
                            deviceId = "life_dashboard_companion_" + slug
                        }
                        identifiers.add(JsonElements.primitive(deviceId))
                        device.put("identifiers", JsonArray(identifiers))
                        // A blank suffix trims to an empty name, so the device keeps the plain
                        // name without parentheses.
                        val trimmed: String? = if (suffix != null) StringHelpers.trim(suffix).toString() else null
                        if (trimmed != null) {
                            deviceName = trimmed
                        }
                        device.put("name", JsonElements.primitive(if (deviceName.length == 0) "Life Dashboard Companion" else StringConcat.of("Life Dashboard Companion (", deviceName, ")")))
                        device.put("manufacturer", JsonElements.primitive("sample-maker"))
                        device.put("model", JsonElements.primitive("Android app"))
                        device.put("sw_version", JsonElements.primitive(softwareVersion))
                        payload.put("device", JsonObject(device))
                        val bytes = payload.build().toString().toByteArray(CharsetHolder.charset)
                        val future = complete.payload(bytes).qos(MqttQos.AT_LEAST_ONCE).retain(true).send()
                        this.iterator = sensorIterator
                        // sensor is saved so steps 1 and 2 can reach it after a resume.
                        this.sensor = current
                        this.state = 2
                        if (FutureAwait.await(future, 10000L, this) !== suspended) {
                            step = 1
                            continue
                        }
                        return suspended
                    }
                    return Unit.INSTANCE
                }
                1 -> {
                    // Publishes the raw state text, not JSON.
                    val complete = client.publishWith().topic(HomeAssistantUtils.stateTopic(config.baseTopic, current!!.key, prefix))
                    val bytes = current.state.toByteArray(CharsetHolder.charset)
                    val future = complete.payload(bytes).qos(MqttQos.AT_LEAST_ONCE).retain(true).send()
                    this.iterator = sensorIterator
                    this.sensor = current
                    this.state = 3
                    if (FutureAwait.await(future, 10000L, this) !== suspended) {
                        step = 2
                        continue
                    }
                    return suspended
                }
                else -> {
                    val complete = client.publishWith().topic(HomeAssistantUtils.attributesTopic(config.baseTopic, current!!.key, prefix))
                    val attributes = LinkedHashMap<String, JsonElement>()
                    // Each attribute value becomes a JSON primitive. Key order follows the
                    // iteration order of current.attributes.
                    for ((key, value) in current.attributes) {
                        attributes.put(key, JsonElements.primitive(value))
                    }
                    val bytes = JsonObject(attributes).toString().toByteArray(CharsetHolder.charset)
                    val future = complete.payload(bytes).qos(MqttQos.AT_LEAST_ONCE).retain(true).send()
                    this.iterator = sensorIterator
                    // sensor is cleared here because state 4 goes straight to the next sensor.
                    this.sensor = null
                    this.state = 4
                    if (FutureAwait.await(future, 10000L, this) === suspended) {
                        return suspended
                    }
                    step = 0
                }
            }
        }
    }
}
