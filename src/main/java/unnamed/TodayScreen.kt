/*
 * Builds the health Today screen in Compose. A remembered nullable state holds what load reads
 * from Health Connect on the IO dispatcher, and a launched effect reruns that read whenever the
 * sync count or the granted permissions change. Each composition then derives destination rows,
 * delivery status, an onboarding stage and a summary from the session's log and settings, and
 * passes them to the body. load pages records for the chosen metrics over seven days and reduces
 * them to daily values. Any failure except cancellation yields an empty, hidden state.
 */
package unnamed

import android.content.Context
import android.os.PowerManager
import com.calvatec.lifedashboard.R
import com.calvatec.lifedashboard.WebhookLog
import com.calvatec.lifedashboard.ui.ld.LDNavigator
import com.calvatec.lifedashboard.ui.ld.`LDRoute$MqttDestination`
import com.calvatec.lifedashboard.ui.ld.`LDRoute$WebhookDestination`
import com.calvatec.lifedashboard.ui.ld.LDSection
import androidx.compose.runtime.MutableState
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.RestingHeartRateRecord
import androidx.health.connect.client.records.SleepSessionRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The health section's home, Today (route home): the caller that the source's home body
 * (BackfillScreenContent's home kind) lacks. Today's state is read from Health Connect when the
 * screen opens and after each sync; the destinations of the section (their last deliveries from
 * the log), the stage of the home and the lines about the last delivery are worked out here, and
 * the body shows them. Where Health Connect can't be used, its card (HealthConnectBanner) shows
 * above.
 */
object TodayScreen {
    /** The days a metric's series covers, today the last. */
    private const val DAYS = 7L

    /** Data is overdue when nothing went through for this long. */
    private const val OVERDUE_MS = 24L * 60 * 60 * 1000

    @JvmStatic
    fun show(composer: Composer, changed: Int) {
        // This key pairs with endReplaceGroup at the end of show; every slot read in between keeps
        // the same order from one composition to the next.
        composer.startReplaceGroup(-1203470592)
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        var remembered = composer.rememberedValue()
        // The state starts as null, so until the first load returns, access below counts as
        // granted and sources gets the empty fallback.
        if (remembered === Composer.Empty) {
            remembered = StateFactory.mutableStateOf<TodayState?>(null)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val today = remembered as MutableState<TodayState?>
        // load runs on the IO dispatcher and its result is assigned back on the effect's own
        // context, so the screen recomposes once the read ends.
        val read: suspend CoroutineScope.() -> Unit = { today.value = withContext(Dispatchers.IO) { load(context) } }
        val store = ErrorConverter.rememberSettingsStore(composer)
        val settingsState = LifecycleFlows.collectAsState(store.state, store.state.value, composer, 0, 0)
        // Read again after each sync, and once access is granted (or taken back).
        Effects.launchedEffect((settingsState.value as SettingsState).syncCount, (settingsState.value as SettingsState).grantedPermissions, read as Function2<*, *, *>, composer)
        // The SDK status is checked once and remembered for the life of this slot. A status that
        // changes later is only seen after the screen leaves composition and comes back.
        var status = composer.rememberedValue()
        if (status === Composer.Empty) {
            status = HealthConnectManager(context).checkSdkStatus()
            composer.updateRememberedValue(status)
        }
        val navigator = composer.consume(PermissionEffects.LOCAL_NAVIGATOR) as LDNavigator
        val state = today.value
        val session = HealthSourceProvider.session(context)
        @Suppress("UNCHECKED_CAST")
        val destinations = session.getDestinations(LogCategory.HEALTH_CONNECT) as List<DestinationEntry>
        // The footer counts the same destinations as the rows: those stored now.
        val current = settingsState.value as SettingsState
        // Until the first read returns, sources gets a state with no metrics, zero records and
        // visible false. healthConnect, when present, gets the current destination list in its
        // permission request.
        val settings = current.copy(sources = state ?: TodayState(emptyList<Any?>(), 0, false),
            healthConnect = current.healthConnect?.let { it.copy(permissionRequest = it.permissionRequest.copy(destinations = destinations)) })
        // One timestamp serves the overdue test and the body's clock state, so both agree within a
        // composition.
        val now = System.currentTimeMillis()
        // The section's deliveries, oldest first, test pings left out: the last one to each webhook
        // and over MQTT, with whether it went through.
        val sent = session.logs(LogCategory.HEALTH_CONNECT).filterIsInstance<WebhookLog>()
            .filter { it.direction == "OUT" && it.trigger != "test" }.sortedBy { it.timestamp }
        // sent is oldest first, so each later log for a URL overwrites the earlier one and every
        // URL keeps its newest webhook delivery. For example, a failure followed by a success
        // leaves the success.
        val webhooks = LinkedHashMap<String, WebhookLog>()
        sent.filter { it.transport == "WEBHOOK" }.forEach { webhooks[it.url] = it }
        // No log gives no delivery info, which is not the same as a failed delivery.
        fun delivery(log: WebhookLog?) = log?.let { FailureInfo(it.statusCode, it.timestamp, it.success) }
        val homeAssistant = StringResources.stringResource(R.string.ld_home_assistant, composer)
        val rows = ArrayList<SourceRow>()
        for (target in destinations) {
            // Destinations that share a URL show the same delivery.
            rows.add(SourceRow(target.id, ScreenKit.destinationLabel(target, destinations, homeAssistant), false, delivery(webhooks[target.url]),
                `LDRoute$WebhookDestination`(LDSection.Health, target.id, 4)))
        }
        val mqtt = settings.healthConnect?.mqttConfig
        // The MQTT row appears only when a config exists and its source is enabled.
        if (mqtt != null && mqtt.source.enabled) {
            val broker = mqtt.endpoint().host.trim()
            val title = if (broker.isEmpty()) StringResources.stringResource(R.string.mqtt_title, composer)
                else StringResources.stringResource(R.string.ld_screen_broker_named, arrayOf<Any?>(broker), composer)
            // A blank broker gives the generic title and sets the row's third argument to true.
            // The row shows the newest MQTT log, whatever its outcome.
            rows.add(SourceRow("mqtt", title, broker.isEmpty(), delivery(sent.lastOrNull { it.transport == "MQTT" }), `LDRoute$MqttDestination`(LDSection.Health)))
        }
        val selected = session.selectedHealthTypes
        // The newest successful delivery over either transport; null when nothing went through.
        val lastRun = sent.lastOrNull { it.success }?.timestamp
        // For example, 25 hours since the last success is 90,000,000 ms, which is over the
        // 86,400,000 limit, so the data is overdue. With no success at all it is never overdue.
        val overdue = lastRun != null && now - lastRun > OVERDUE_MS
        // Access is known once today's state is read: without it, the read fails.
        val access = state?.visible ?: true
        // Rows without a delivery, or whose delivery is pending, are left out of the failing
        // titles.
        val failing = ArrayList<Any?>(rows.filter { it.failure != null && !it.failure.pending }.map { it.title })
        val stage = OnboardingStage.of(status == DataStatus.AVAILABLE, rows.size, selected.isNotEmpty(), access, failing, lastRun, overdue)
        // Kept in MetricKind's declaration order, not in the order the session holds the
        // selection.
        val items = MetricKind.values().filter { selected.contains(it.dataType) }
        val summary = BackfillSummary(items, lastRun, rows.isNotEmpty() && selected.isNotEmpty())
        // True when the app is not exempt from battery optimisations.
        val optimised = !(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)
        val battery = BatteryState(!overdue, StateFactory.mutableStateOf(optimised))
        val body = BackfillScreenContent(stage, store, rows, settings, summary, lastRun, battery, ZoneId.systemDefault(), navigator,
            StateFactory.mutableStateOf(DeliveryState(access)), StateFactory.mutableStateOf(now))
        // The Health Connect card, then the home, one under the other.
        FoundationLayouts.column(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), Arrangements.TOP, Alignments.Start, { scope: Any?, c: Any?, _: Any? ->
            val columnComposer = c as Composer
            // The group keeps the banner's slots apart from the body's, so showing or hiding the
            // banner doesn't shift the body's remembered values.
            columnComposer.startReplaceGroup(-1203470591)
            if (status != DataStatus.AVAILABLE) {
                FoundationLayouts.column(Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 20.0f, 12.0f, 20.0f, 0.0f),
                    Arrangements.TOP, Alignments.Start, HealthConnectBanner(status, context), columnComposer, 0)
            }
            columnComposer.endReplaceGroup()
            // The body is invoked with the column's scope and composer, so it stacks under the
            // banner.
            body.invoke(scope, columnComposer, 0)
            Unit
        }, composer, 0)
        composer.endReplaceGroup()
    }

    /**
     * Today's state from Health Connect: for each chosen metric with a value today, its daily
     * values over the last days (steps and sleep minutes summed, resting heart rate and weight the
     * day's last reading), and the number of today's records of the chosen types. Without Health
     * Connect or access to it, the section is hidden.
     */
    @JvmStatic
    suspend fun load(context: Context): TodayState {
        // Zone, day and now are fixed once, so every read and every grouping uses the same day and
        // the same end instant.
        val zone = ZoneId.systemDefault()
        val day = LocalDate.now(zone)
        val now = Instant.now()
        val startOfDay = day.atStartOfDay(zone).toInstant()
        return try {
            // Anything thrown from here on, other than cancellation, ends in the general catch
            // below.
            val selected = HealthSourceProvider.session(context).getSelectedHealthTypes()
            val reader = HealthDataReader(context)
            val client = reader.requireHealthClient()
            // Follows page tokens until a response has none, so every record in the range is read.
            // A type with no records returns an empty list after one request.
            suspend fun <T : Record> read(type: KClass<T>, from: Instant): List<T> {
                val records = ArrayList<T>()
                var token: String? = null
                do {
                    val response = client.readRecords(ReadRecordsRequest(type, TimeRangeFilter.between(from, now), pageToken = token))
                    records.addAll(response.records)
                    token = response.pageToken
                } while (token != null)
                return records
            }
            // Goes DAYS - 1 days back to the start of that day, so the range covers seven calendar
            // days including today; if today is day 10, reading starts at the start of day 4.
            val from = day.minusDays(DAYS - 1).atStartOfDay(zone).toInstant()
            val metrics = ArrayList<MetricSeries>()
            for (kind in MetricKind.values()) {
                if (!selected.contains(kind.dataType)) continue
                val byDay: Map<LocalDate, Double> = when (kind) {
                    // Steps and sleep are filed under the day the record ends, so a sleep session
                    // from 23:00 to 07:00 counts wholly on the second day, as 480 minutes.
                    MetricKind.STEPS -> read(StepsRecord::class, from)
                        .groupBy { it.endTime.atZone(zone).toLocalDate() }.mapValues { (_, r) -> r.sumOf { it.count }.toDouble() }
                    MetricKind.SLEEP -> read(SleepSessionRecord::class, from)
                        .groupBy { it.endTime.atZone(zone).toLocalDate() }.mapValues { (_, r) -> r.sumOf { Duration.between(it.startTime, it.endTime).toMinutes() }.toDouble() }
                    // Point readings are filed by their own time. The day's value is the reading
                    // with the latest time, not an average.
                    MetricKind.RESTING_HEART_RATE -> read(RestingHeartRateRecord::class, from)
                        .groupBy { it.time.atZone(zone).toLocalDate() }.mapValues { (_, r) -> r.maxBy { it.time }.beatsPerMinute.toDouble() }
                    MetricKind.WEIGHT -> read(WeightRecord::class, from)
                        .groupBy { it.time.atZone(zone).toLocalDate() }.mapValues { (_, r) -> r.maxBy { it.time }.weight.inKilograms }
                }
                // A metric with no value today is left out entirely, even when earlier days have
                // data.
                if (byDay[day] == null) continue
                // Days are sorted ascending and only days with records appear, so a day without
                // data is a gap in the series rather than a zero.
                metrics.add(MetricSeries(kind, byDay.keys.sorted().map { MetricPoint(it, byDay.getValue(it)) }))
            }
            // Only the selected entries that are HealthRecordType feed the count, which covers
            // today from the start of the day to now.
            val types = selected.filterIsInstance<HealthRecordType>().toSet()
            TodayState(metrics, SyncPayloads.healthCount(reader.readHealthData(types, startOfDay, now)), true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // No Health Connect, or no access to it.
            TodayState(emptyList<MetricSeries>(), 0, false)
        }
    }
}
