/*
 * Turns the newest health readings and daily screen-time usage into lists of MqttSensor values and
 * publishes them to an MQTT broker. Both builders hand their list to publishSensors, which merges
 * it over a per-kind sensor cache in shared preferences, clears topics left under an old device
 * slug, and calls publishMessages to connect, send and disconnect on the IO dispatcher. Preference
 * keys are prefixed with kind.prefix, so health and screen-time caches never mix. The cache is
 * written before publishing, and the published slug is stored only after a publish that sent at
 * least one sensor.
 */
package unnamed

import android.content.Context
import com.hivemq.client.mqtt.MqttClientSslConfig
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient
import com.hivemq.client.mqtt.mqtt5.Mqtt5AsyncClient
import com.hivemq.client.mqtt.mqtt5.Mqtt5Client
import com.calvatec.lifedashboard.MqttSensor
import com.calvatec.lifedashboard.WebhookLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The context is used both to open the sync session preferences and to read this app's version
 * name for the published payload.
 */
class HealthSensorPublisher(
    private val context: Context
) {

    /**
     * Returns the result of publishMessages: success with the number of merged sensors sent,
     * success(0) when publishing is disabled or there is nothing to send, or a failure. The cache
     * is updated even when the publish later fails.
     */
    suspend fun publishSensors(
        sensors: List<MqttSensor>,
        kind: HealthKind
    ): Result<Int> {
        // The session supplies the preferences, the per-kind settings, the device name, and the
        // hooks that record MQTT results and webhook log entries.
        val syncPrefs = HealthSourceProvider.session(context)
        val prefs = syncPrefs.prefs
        val settings = syncPrefs.settingsFor(kind)
        // A stored cache that cannot be decoded (serialization errors are IllegalArgumentException
        // subclasses) is treated as empty rather than aborting the publish.
        val cached = prefs.getString(kind.prefix + "sensor_cache", null)
            ?.let { payload ->
                try {
                    Json.Default.decodeFromString(ListSerializer(MqttSensor.serializer()), payload)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            .orEmpty()

        // Map addition lets the right side win, so new sensors replace cached ones with the same
        // key, and cached keys absent from this call survive. Example: cached {steps, weight} plus
        // new {steps} gives the new steps and the cached weight, with cached keys keeping their
        // position first.
        val merged = (cached.associateBy { it.key } + sensors.associateBy { it.key }).values.toList()
        // Keys listed in HomeAssistantUtils.sensorNames are dropped here, so they are neither
        // cached nor published in this list.
        val updatedCache = merged.filterNot { it.key in HomeAssistantUtils.sensorNames }
        // An empty list never overwrites the stored cache, so the previous entry stays as it was.
        if (updatedCache.isNotEmpty()) {
            prefs.edit()
                .putString(
                    kind.prefix + "sensor_cache",
                    Json.Default.encodeToString(ListSerializer(MqttSensor.serializer()), updatedCache)
                )
                .apply()
        }

        val deviceName = syncPrefs.deviceName()
        val slug = HomeAssistantUtils.slugify(deviceName)
        // The stale-topic list covers both the cached keys and the sensorNames keys, which were
        // filtered out of the cache above.
        val sensorKeys = updatedCache.map { it.key } + HomeAssistantUtils.sensorNames

        // Topics of a previously published device slug are cleared when the slug changed
        val publishedSlug = prefs.getString(kind.prefix + "published_slug", null).takeIf { !it.isNullOrEmpty() }
        // An empty stored slug counts as none, so on a first run publishedSlug is null and
        // buildTopics receives null; when both slugs are null they compare equal and nothing is
        // cleared.
        val publishedTopics = if (publishedSlug != slug) {
            HomeAssistantUtils.buildTopics(settings.baseTopic, sensorKeys, publishedSlug)
        } else {
            emptyList()
        }

        // The callback records every outcome except the early success(0) for a disabled or empty
        // run, which publishMessages returns without calling it.
        val result = publishMessages(updatedCache, settings, deviceName, publishedTopics) { publishResult ->
            syncPrefs.recordMqttResult(kind, publishResult)
        }

        // The slug is saved only when at least one sensor went out; a disabled or empty run keeps
        // the old slug so its topics are still cleared on the next real publish. A null slug is
        // stored as an empty string, which the read above treats as absent.
        if (result.isSuccess && (result.getOrDefault(0) ?: 0) > 0) {
            prefs.edit()
                .putString(kind.prefix + "published_slug", slug ?: "")
                .apply()
        }

        // A log entry is written only when a publish could actually have been attempted. A blank
        // host is excluded here, while a blank base topic still fails inside publishMessages and
        // is logged.
        if (settings.enabled && !settings.host.isBlank() && updatedCache.isNotEmpty()) {
            val eventId = UUID.randomUUID().toString()
            val timestamp = System.currentTimeMillis()
            val broker = "mqtt://${settings.host}:${settings.port}/${settings.baseTopic}"
            // A SensorPublishException carries the real error as its cause, so the text joins its
            // own message with a description of that cause; other failures are described directly.
            // A successful result yields null.
            val error = result.exceptionOrNull()?.let { throwable ->
                when (throwable) {
                    is SensorPublishException -> "${throwable.message} (${ExceptionUtils.describe(throwable.cause ?: throwable)})"
                    else -> ExceptionUtils.describe(throwable)
                }
            }
            // Every kind other than HEALTH is logged as screen time.
            val logType = if (kind == HealthKind.HEALTH) "HEALTH_CONNECT" else "SCREEN_TIME"
            // The positional arguments carry the event id, time, broker string, success flag,
            // error text, sensor count, log type and the fixed strings "OUT" and "MQTT"; the
            // remaining slots are null.
            syncPrefs.logWebhook(
                WebhookLog(
                    eventId,
                    timestamp,
                    broker,
                    null,
                    result.isSuccess,
                    error,
                    null,
                    updatedCache.size,
                    null,
                    logType,
                    "OUT",
                    "MQTT",
                    null,
                    null
                )
            )
        }

        // The result is returned unchanged, after the slug and the log have been updated from it.
        return result
    }

    /**
     * Runs entirely on Dispatchers.IO because the connect, publish and disconnect calls block with
     * get(). onResult is called exactly once on every path except the disabled or empty early
     * return.
     */
    private suspend fun publishMessages(
        sensors: List<MqttSensor>,
        settings: SyncSettings,
        deviceName: String,
        extraUnavailableTopics: List<String>,
        onResult: (Result<Int>) -> Unit
    ): Result<Int> {
        return withContext(Dispatchers.IO) {
            // Nothing is sent and no connection is opened; success(0) tells publishSensors not to
            // update the published slug.
            if (!settings.enabled || sensors.isEmpty()) {
                return@withContext Result.success(0)
            }

            // Configuration errors are reported as failures through onResult before any client is
            // built.
            if (settings.host.isBlank()) {
                val failure = Result.failure<Int>(IllegalArgumentException("MQTT host is not configured."))
                onResult(failure)
                return@withContext failure
            }

            if (settings.baseTopic.isBlank()) {
                val failure = Result.failure<Int>(IllegalArgumentException("MQTT node ID is not configured."))
                onResult(failure)
                return@withContext failure
            }

            // Declared outside the try so that finally can disconnect a client that was built even
            // when a later step throws.
            var mqttClient: Mqtt3AsyncClient? = null
            try {
                val client = MqttClientFactory.buildClient(settings)
                mqttClient = client
                val connect = client.connectWith()
                // Authentication is added only when a username is set; a null password is sent as
                // an empty byte array (UTF-8 by default).
                if (!settings.username.isNullOrBlank()) {
                    connect.simpleAuth().username(settings.username).password((settings.password ?: "").toByteArray()).applySimpleAuth()
                }
                // Blocks until the broker acknowledges the connection; a refused or failed connect
                // surfaces as an exception caught below.
                connect.send().get()

                // The version name falls back to "1.0" when it is null. The next statement builds
                // a SensorPublishCoroutine from the stale topics, an empty list, the connected
                // client, a copy of the sensors, the slug, settings, version and device name, then
                // invokes it as a suspend function; anything it throws lands in the catch below.
                val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "1.0"
                (SensorPublishCoroutine(extraUnavailableTopics, ArrayList(), client, ArrayList(sensors), HomeAssistantUtils.slugify(deviceName), settings, version, deviceName, null) as suspend () -> Unit)()

                // The count is the number of sensors handed in, not the number of messages the
                // publisher sent.
                val success = Result.success(sensors.size)
                onResult(success)
                success
            } catch (t: Throwable) {
                // Every failure is wrapped with its cause kept, which publishSensors unpacks when
                // writing the log text.
                val failure = Result.failure<Int>(SensorPublishException("Failed to publish sensors", t))
                onResult(failure)
                failure
            } finally {
                // The client is null when buildClient itself threw. Disconnect errors are
                // swallowed by runCatching so they never replace the result already computed.
                mqttClient?.let {
                    runCatching { it.disconnect().get() }
                }
            }
        }
    }

    /**
     * Builds one sensor per metric that has data, taking the newest record of each list; blood
     * pressure yields two sensors. A metric with no records produces no sensor, so its cached
     * value is kept by the merge in publishSensors.
     */
    suspend fun buildHealthSensors(data: HealthData, aggregates: List<DailyTotals>): Result<Int> {
        val sensors = ArrayList<MqttSensor>()

        // The newest day by date supplies the daily totals; each total is optional, and all of
        // them share one attribute map carrying that date.
        val latestDaily = aggregates.maxByOrNull { it.date }
        if (latestDaily != null) {
            val attrs = mapOf("date" to latestDaily.date)
            // Steps are converted to a whole number before becoming the state string.
            latestDaily.steps?.let {
                sensors.add(
                    MqttSensor(
                        key = "steps_today",
                        name = "Steps Today",
                        value = it.toLong().toString(),
                        unit = "steps",
                        deviceClass = null,
                        attributes = attrs,
                        stateClass = "total_increasing"
                    )
                )
            }
            // "%.0f" with Locale.ROOT rounds to a whole number and ignores the device locale.
            // Example: 1523.6 becomes "1524".
            latestDaily.distanceMeters?.let {
                sensors.add(
                    MqttSensor(
                        key = "distance_today",
                        name = "Distance Today",
                        value = String.format(Locale.ROOT, "%.0f", it.toDouble()),
                        unit = "m",
                        deviceClass = "distance",
                        attributes = attrs,
                        stateClass = "total_increasing"
                    )
                )
            }
            latestDaily.activeCalories?.let {
                sensors.add(
                    MqttSensor(
                        key = "active_calories_today",
                        name = "Active Calories Today",
                        value = String.format(Locale.ROOT, "%.0f", it.toDouble()),
                        unit = "kcal",
                        deviceClass = null,
                        attributes = attrs,
                        stateClass = "total_increasing"
                    )
                )
            }
            latestDaily.totalCalories?.let {
                sensors.add(
                    MqttSensor(
                        key = "total_calories_today",
                        name = "Total Calories Today",
                        value = String.format(Locale.ROOT, "%.0f", it.toDouble()),
                        unit = "kcal",
                        deviceClass = null,
                        attributes = attrs,
                        stateClass = "total_increasing"
                    )
                )
            }
        }

        // maxByOrNull picks the record with the latest time; on equal times the first one in the
        // list wins, and an empty list adds nothing.
        data.heartRate.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "heart_rate",
                    name = "Heart Rate",
                    value = latest.value.toString(),
                    unit = "bpm",
                    deviceClass = null,
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        // Formatting of the state string is left to HomeAssistantUtils.formatDecimal with the
        // given precision argument.
        data.speed.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "speed",
                    name = "Speed",
                    value = HomeAssistantUtils.formatDecimal(2, latest.value),
                    unit = "m/s",
                    deviceClass = "speed",
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        // Reads beatsPerMinute directly rather than a value field.
        data.restingHeartRate.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "resting_heart_rate",
                    name = "Resting Heart Rate",
                    value = latest.beatsPerMinute.toString(),
                    unit = "bpm",
                    deviceClass = null,
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        data.hrv.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "heart_rate_variability",
                    name = "Heart Rate Variability",
                    value = HomeAssistantUtils.formatDecimal(1, latest.value),
                    unit = "ms",
                    deviceClass = null,
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        // The latest session is chosen by its end time, which also serves as the measurement time.
        // toMinutes truncates, so 7 h 29 min 50 s becomes "449".
        data.sleep.maxByOrNull { it.sessionEndTime }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "sleep_duration",
                    name = "Last Sleep Duration",
                    value = latest.duration.toMinutes().toString(),
                    unit = "min",
                    deviceClass = "duration",
                    attributes = HomeAssistantUtils.buildMeasurement(latest.sessionEndTime, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        data.weight.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "weight",
                    name = "Weight",
                    value = HomeAssistantUtils.formatDecimal(1, latest.value),
                    unit = "kg",
                    deviceClass = "weight",
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        // One record yields a systolic and a diastolic sensor that share the same time, source and
        // uuid attributes.
        data.bloodPressure.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "blood_pressure_systolic",
                    name = "Blood Pressure Systolic",
                    value = latest.systolic.toString(),
                    unit = "mmHg",
                    deviceClass = null,
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
            sensors.add(
                MqttSensor(
                    key = "blood_pressure_diastolic",
                    name = "Blood Pressure Diastolic",
                    value = latest.diastolic.toString(),
                    unit = "mmHg",
                    deviceClass = null,
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        data.bloodGlucose.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "blood_glucose",
                    name = "Blood Glucose",
                    value = HomeAssistantUtils.formatDecimal(2, latest.value),
                    unit = "mmol/L",
                    deviceClass = null,
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        data.oxygenSaturation.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "oxygen_saturation",
                    name = "Oxygen Saturation",
                    value = HomeAssistantUtils.formatDecimal(1, latest.value),
                    unit = "%",
                    deviceClass = null,
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        data.bodyTemperature.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "body_temperature",
                    name = "Body Temperature",
                    value = HomeAssistantUtils.formatDecimal(1, latest.value),
                    unit = "°C",
                    deviceClass = "temperature",
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        // The value is published as a temperature delta under its own key, separate from body
        // temperature.
        data.skinTemperature.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "skin_temperature_delta",
                    name = "Skin Temperature Delta",
                    value = HomeAssistantUtils.formatDecimal(2, latest.value),
                    unit = "°C",
                    deviceClass = "temperature",
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        // Uses the celsius field of the record.
        data.basalBodyTemperature.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "basal_body_temperature",
                    name = "Basal Body Temperature",
                    value = HomeAssistantUtils.formatDecimal(1, latest.celsius),
                    unit = "°C",
                    deviceClass = "temperature",
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        data.respiratoryRate.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "respiratory_rate",
                    name = "Respiratory Rate",
                    value = HomeAssistantUtils.formatDecimal(1, latest.value),
                    unit = "breaths/min",
                    deviceClass = null,
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        // Hydration is a ranged record, so the newest entry is chosen by its end time, which is
        // also used as the measurement time.
        data.hydration.maxByOrNull { it.endTime }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "hydration",
                    name = "Hydration (latest record)",
                    value = HomeAssistantUtils.formatDecimal(2, latest.value),
                    unit = "L",
                    deviceClass = "volume",
                    attributes = HomeAssistantUtils.buildMeasurement(latest.endTime, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        data.bodyFat.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "body_fat",
                    name = "Body Fat",
                    value = HomeAssistantUtils.formatDecimal(1, latest.value),
                    unit = "%",
                    deviceClass = null,
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        data.leanBodyMass.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "lean_body_mass",
                    name = "Lean Body Mass",
                    value = HomeAssistantUtils.formatDecimal(1, latest.value),
                    unit = "kg",
                    deviceClass = "weight",
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        data.boneMass.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "bone_mass",
                    name = "Bone Mass",
                    value = HomeAssistantUtils.formatDecimal(1, latest.value),
                    unit = "kg",
                    deviceClass = "weight",
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        data.bodyWaterMass.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "body_water_mass",
                    name = "Body Water Mass",
                    value = HomeAssistantUtils.formatDecimal(1, latest.value),
                    unit = "kg",
                    deviceClass = "weight",
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        // A precision argument of 0 is passed for the whole-number rate.
        data.basalMetabolicRate.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "basal_metabolic_rate",
                    name = "Basal Metabolic Rate",
                    value = HomeAssistantUtils.formatDecimal(0, latest.value),
                    unit = "kcal/d",
                    deviceClass = null,
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        data.vo2Max.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "vo2_max",
                    name = "VO2 Max",
                    value = HomeAssistantUtils.formatDecimal(1, latest.value),
                    unit = "mL/min/kg",
                    deviceClass = null,
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        data.height.maxByOrNull { it.time }?.let { latest ->
            sensors.add(
                MqttSensor(
                    key = "height",
                    name = "Height",
                    value = HomeAssistantUtils.formatDecimal(2, latest.value),
                    unit = "m",
                    deviceClass = "distance",
                    attributes = HomeAssistantUtils.buildMeasurement(latest.time, latest.source, latest.uuid),
                    stateClass = "measurement"
                )
            )
        }

        // Health sensors always publish under the HEALTH kind and its cache.
        return publishSensors(sensors, HealthKind.HEALTH)
    }

    /**
     * Publishes today's screen time, yesterday's if a record exists, and today's top app, all
     * taken from the newest day in usages.
     */
    suspend fun buildScreenTimeSensors(usages: List<ScreenTimeData>): Result<Int> {
        val latestUsage = usages.maxByOrNull { it.date }
        // With no usages the list is empty, yet publishSensors still merges it with the cache, so
        // cached screen-time sensors may be published again.
        val sensors = if (latestUsage == null) {
            emptyList()
        } else {
            val filtered = latestUsage.filteredScreenTimeMs
            // Yesterday is matched only by a date exactly one day before the newest one; a gap in
            // the data yields no previous usage.
            val previousUsage = usages.firstOrNull { it.date == latestUsage.date.minusDays(1) }
            val entries = ArrayList<MqttSensor>()
            // The filtered total is preferred when present. Integer division truncates: 5,399,999
            // ms becomes "89" min.
            val totalToday = filtered ?: latestUsage.totalScreenTimeMs
            entries.add(
                MqttSensor(
                    key = "screen_time_today",
                    name = "Screen Time Today",
                    value = (totalToday / 60000).toString(),
                    unit = "min",
                    deviceClass = "duration",
                    attributes = HomeAssistantUtils.buildAppUsage(latestUsage),
                    stateClass = "measurement"
                )
            )
            // Without a record for the previous day this sensor is skipped, and the cached
            // yesterday value stays in place through the merge.
            previousUsage?.let { previous ->
                val previousFiltered = previous.filteredScreenTimeMs
                val totalPrevious = previousFiltered ?: previous.totalScreenTimeMs
                entries.add(
                    MqttSensor(
                        key = "screen_time_yesterday",
                        name = "Screen Time Yesterday",
                        value = (totalPrevious / 60000).toString(),
                        unit = "min",
                        deviceClass = "duration",
                        attributes = HomeAssistantUtils.buildAppUsage(previous),
                        stateClass = "measurement"
                    )
                )
            }

            // The app with the longest duration wins; its minutes attribute is truncated the same
            // way as the totals.
            val topApp = latestUsage.apps.maxByOrNull { it.durationMs }
            if (topApp != null) {
                entries.add(
                    MqttSensor(
                        key = "screen_time_top_app",
                        name = "Screen Time Top App Today",
                        value = topApp.label,
                        unit = null,
                        deviceClass = null,
                        attributes = mapOf(
                            "package" to topApp.packageName,
                            "minutes" to (topApp.durationMs / 60000).toString(),
                            "date" to latestUsage.date.toString()
                        ),
                        stateClass = null
                    )
                )
            } else if (filtered != null) {
                // The "none" placeholder is sent only when there are no apps but a filtered total
                // exists; with neither, no top-app sensor is added and any cached one persists.
                entries.add(
                    MqttSensor(
                        key = "screen_time_top_app",
                        name = "Screen Time Top App Today",
                        value = "none",
                        unit = null,
                        deviceClass = null,
                        attributes = mapOf("date" to latestUsage.date.toString()),
                        stateClass = null
                    )
                )
            }
            // The list becomes the value of the else branch and is then published.
            entries
        }

        // Screen-time sensors publish under the SCREEN_TIME kind, which also selects the log type.
        return publishSensors(sensors, HealthKind.SCREEN_TIME)
    }

    companion object {
        @JvmField
        val handshakeConfig = MqttClientSslConfig.builder()
            .handshakeTimeout(10000, TimeUnit.MILLISECONDS)
            .build()
    }
}
