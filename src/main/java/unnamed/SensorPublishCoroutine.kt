/*
 * Publishes sensor data over MQTT as one resumable suspend block. It first sends an empty retained
 * message to each topic in topics and then extraTopics. Then, for each sensor in order, it sends a
 * retained discovery config, the sensor's state and its attributes. Each send waits on its future
 * through FutureAwait.await, and each wait may suspend. Before every wait, iterator, sensor and
 * state are saved, so that invokeSuspend can re-enter at the matching label and continue from the
 * right topic or sensor and step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.hivemq.client.mqtt.datatypes.MqttQos
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient
import com.calvatec.lifedashboard.MqttSensor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.put
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.text.Charsets

/**
 * Clears the retained messages of the given topics, then publishes the discovery config,
 * the state and the attributes of every sensor.
 */
public class SensorPublishCoroutine(
    val topics: List<String>,
    val extraTopics: ArrayList<String>,
    val client: Mqtt3AsyncClient,
    val sensors: ArrayList<MqttSensor>,
    val deviceSlug: String?,
    val config: SyncSettings,
    val softwareVersion: String,
    val deviceSuffix: String?,
    completion: Continuation<*>?
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Any?, Any?> {
    /**
     * Loop position kept across suspension: the topic iterator at label 1, the sensor iterator at
     * labels 2 to 4.
     */
    public var iterator: Iterator<*>? = null
    /**
     * Sensor whose state or attributes are still to be sent. It is null while topics are cleared
     * and once a sensor's attributes publish is under way.
     */
    public var sensor: MqttSensor? = null
    /**
     * Resume label: 0 is a fresh start, 1 is inside topic clearing, 2 is after the config, 3 after
     * the state and 4 after the attributes.
     */
    public var state: Byte = 0
    /**
     * Copies only the inputs, so each new instance starts at label 0 with no saved iterator or
     * sensor.
     */
    public override fun create(completion: Continuation<*>): Continuation<Unit> {
        return SensorPublishCoroutine(topics, extraTopics, client, sensors, deviceSlug, config, softwareVersion, deviceSuffix, completion)
    }
    /**
     * Casts the argument to the caller's continuation, creates a fresh instance and runs it at
     * once with a successful Unit result.
     */
    public override fun invoke(value: Any?): Any? = (create(value as Continuation<*>) as SensorPublishCoroutine).invokeSuspend(Result.success(Unit))
    /**
     * Restores the iterator, sensor and next step from the saved label, then runs the sensor loop.
     * Returns COROUTINE_SUSPENDED when a wait suspends and Unit once every sensor is done.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = state
        val suspended = COROUTINE_SUSPENDED
        val sensorIterator: Iterator<*>
        var current: MqttSensor? = null
        // Next publish for the current sensor: 0 is the config (or moving to the next sensor), 1
        // is the state and 2 is the attributes.
        var step: Int
        when (label.toInt()) {
            0, 1 -> {
                val topicIterator: Iterator<*>
                if (label.toInt() != 0) {
                    topicIterator = iterator!!
                    // A failure delivered on resume for the awaited clear is rethrown here, ending
                    // the block before any further topic is touched.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The + builds a new list with topics first and extraTopics after; a topic
                    // named in both is cleared twice.
                    topicIterator = (topics + extraTopics).iterator()
                }
                // An empty retained payload clears the retained message of the topic
                while (topicIterator.hasNext()) {
                    val topic = topicIterator.next() as String
                    val future = client.publishWith().topic(topic).payload(ByteArray(0)).qos(MqttQos.AT_LEAST_ONCE).retain(true).send()
                    // Saved before awaiting, because a suspended await resumes this same object at
                    // label 1, which reads the iterator back.
                    this.iterator = topicIterator
                    this.sensor = null
                    this.state = 1
                    // When the await finishes without suspending, the loop goes straight on to the
                    // next topic.
                    if (FutureAwait.await(future, 10000L, this) === suspended) {
                        return suspended
                    }
                }
                // An empty topic list reaches this point without any wait, and sensor publishing
                // starts at step 0.
                sensorIterator = sensors.iterator()
                step = 0
            }
            2 -> {
                current = sensor
                sensorIterator = iterator!!
                result.getOrThrow()
                step = 1
            }
            3 -> {
                current = sensor
                sensorIterator = iterator!!
                result.getOrThrow()
                step = 2
            }
            // Label 4 means the attributes publish is done, so step 0 moves to the next sensor.
            4 -> {
                sensorIterator = iterator!!
                result.getOrThrow()
                step = 0
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        while (true) {
            when (step) {
                0 -> {
                    if (sensorIterator.hasNext()) {
                        current = sensorIterator.next() as MqttSensor
                        // The config topic is built from the sensor key and deviceSlug. The ids
                        // and topics inside the payload are built from slug below.
                        val complete = client.publishWith().topic(HomeAssistantUtils.configTopic(current.key, deviceSlug))
                        val baseTopic = config.baseTopic
                        val suffix = deviceSuffix
                        val slug = HomeAssistantUtils.slugify(suffix)
                        val payload = JsonObjectBuilder()
                        payload.put("name", JsonPrimitive(current.name))
                        var deviceId = "life_dashboard_companion"
                        // With slug "kitchen" and key "battery", unique_id becomes the fixed
                        // prefix, then "_kitchen", then "_battery". With a null slug the
                        // "_kitchen" part is left out.
                        val idPrefix = if (slug == null) "life_dashboard_companion" else "life_dashboard_companion_" + slug
                        val key = current.key
                        payload.put("unique_id", JsonPrimitive("${idPrefix}_$key"))
                        payload.put("state_topic", JsonPrimitive(HomeAssistantUtils.stateTopic(baseTopic, key, slug)))
                        payload.put("json_attributes_topic", JsonPrimitive(HomeAssistantUtils.attributesTopic(baseTopic, key, slug)))
                        val unit = current.unit
                        if (unit != null) {
                            payload.put("unit_of_measurement", JsonPrimitive(unit))
                        }
                        val deviceClass = current.deviceClass
                        if (deviceClass != null) {
                            payload.put("device_class", JsonPrimitive(deviceClass))
                        }
                        val stateClass = current.stateClass
                        if (stateClass != null) {
                            payload.put("state_class", JsonPrimitive(stateClass))
                        }
                        val stateText = current.state
                        val parsed = stateText.toDoubleOrNull()
                        var deviceName = ""
                        // Numeric states get as many decimals as the current value shows
                        val precision: Int? = if (parsed == null) null else stateText.substringAfter('.', "").length
                        if (precision != null) {
                            payload.put("suggested_display_precision", precision)
                        }
                        val device = LinkedHashMap<String, JsonElement>()
                        val identifiers = ArrayList<JsonElement>()
                        if (slug != null) {
                            deviceId = "life_dashboard_companion_" + slug
                        }
                        identifiers.add(JsonPrimitive(deviceId))
                        device.put("identifiers", JsonArray(identifiers))
                        // A null suffix leaves deviceName empty; otherwise surrounding whitespace
                        // is stripped.
                        val trimmed: String? = if (suffix != null) suffix.trim().toString() else null
                        if (trimmed != null) {
                            deviceName = trimmed
                        }
                        // An empty or all-whitespace suffix gives the base device name alone. A
                        // suffix of " Tab " gives the base name followed by "(Tab)".
                        device.put("name", JsonPrimitive(if (deviceName.length == 0) "Life Dashboard Companion" else "Life Dashboard Companion (" + deviceName + ")"))
                        device.put("manufacturer", JsonPrimitive("sample-maker"))
                        device.put("model", JsonPrimitive("Android app"))
                        device.put("sw_version", JsonPrimitive(softwareVersion))
                        payload.put("device", JsonObject(device))
                        // The built JSON object is serialised to text and sent as UTF-8 bytes.
                        val bytes = payload.build().toString().toByteArray(Charsets.UTF_8)
                        val future = complete.payload(bytes).qos(MqttQos.AT_LEAST_ONCE).retain(true).send()
                        this.iterator = sensorIterator
                        this.sensor = current
                        this.state = 2
                        // Label 2 is saved first, so a suspended await resumes straight into the
                        // state publish; an immediate result reaches it through step 1.
                        if (FutureAwait.await(future, 10000L, this) !== suspended) {
                            step = 1
                            continue
                        }
                        return suspended
                    }
                    // No sensor left ends the block with Unit; an empty sensor list ends here
                    // right after topic clearing.
                    return Unit
                }
                1 -> {
                    // current is set here because step 1 is reached only after a config publish or
                    // a label 2 resume, and both of these set it.
                    val complete = client.publishWith().topic(HomeAssistantUtils.stateTopic(config.baseTopic, current!!.key, deviceSlug))
                    // The state text is sent as raw UTF-8, not wrapped in JSON.
                    val bytes = current.state.toByteArray(Charsets.UTF_8)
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
                    val complete = client.publishWith().topic(HomeAssistantUtils.attributesTopic(config.baseTopic, current!!.key, deviceSlug))
                    val attributes = LinkedHashMap<String, JsonElement>()
                    // The LinkedHashMap keeps the attribute map's iteration order in the published
                    // JSON object.
                    for ((key, value) in current.attributes) {
                        attributes.put(key, JsonPrimitive(value))
                    }
                    val bytes = JsonObject(attributes).toString().toByteArray(Charsets.UTF_8)
                    val future = complete.payload(bytes).qos(MqttQos.AT_LEAST_ONCE).retain(true).send()
                    this.iterator = sensorIterator
                    // sensor is cleared because label 4 does not read it; the next sensor comes
                    // from the saved iterator.
                    this.sensor = null
                    this.state = 4
                    if (FutureAwait.await(future, 10000L, this) === suspended) {
                        return suspended
                    }
                    // The attributes publish finished without suspending, so the loop goes on to
                    // the next sensor.
                    step = 0
                }
            }
        }
    }
}
