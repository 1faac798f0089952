package unnamed

import android.content.Context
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
 * The health section's home, Today (route home; the source keeps its section, TodaySection's
 * DashboardSection on a TodayState, but neither the screen around it nor the view model that
 * fills the state): the state is read from Health Connect when the screen opens, then composed.
 * Where Health Connect can't be used, its card (HealthConnectBanner: not installed, needs an update,
 * not available) shows above; below, Sync now (SyncNowButton, which runs SettingsStore's sync now)
 * and the outcome of the last one. The state is read again after each sync.
 */
object TodayScreen {
    /** The days a metric's series covers, today the last. */
    private const val DAYS = 7L

    @JvmStatic
    fun show(composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1203470592)
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = StateFactory.mutableStateOf<TodayState?>(null)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val today = remembered as MutableState<TodayState?>
        val read: suspend CoroutineScope.() -> Unit = { today.value = withContext(Dispatchers.IO) { load(context) } }
        val store = ErrorConverter.rememberSettingsStore(composer)
        val settings = LifecycleFlows.collectAsState(store.state, store.state.value, composer, 0, 0).value as SettingsState
        Effects.launchedEffect(read as Function2<*, *, *>, composer, settings.syncCount)
        var status = composer.rememberedValue()
        if (status === Composer.Empty) {
            status = HealthConnectManager(context).checkSdkStatus()
            composer.updateRememberedValue(status)
        }
        val state = today.value
        // The Health Connect card, then the section, one under the other.
        FoundationLayouts.column(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), Arrangements.TOP, Alignments.Start, { _: Any?, c: Any?, _: Any? ->
            val columnComposer = c as Composer
            columnComposer.startReplaceGroup(-1203470591)
            if (status != DataStatus.AVAILABLE) {
                FoundationLayouts.column(Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 20.0f, 12.0f, 20.0f, 0.0f),
                    Arrangements.TOP, Alignments.Start, HealthConnectBanner(status, context), columnComposer, 0)
            }
            columnComposer.endReplaceGroup()
            columnComposer.startReplaceGroup(-1203470590)
            if (state != null) {
                TodaySection.DashboardSection(state, false, 0, columnComposer, 0)
            }
            columnComposer.endReplaceGroup()
            FoundationLayouts.column(Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 20.0f, 12.0f, 20.0f, 0.0f),
                Arrangements.spacedBy(8.0f), Alignments.Start, { _: Any?, sc: Any?, _: Any? ->
                    val syncComposer = sc as Composer
                    SyncNowButton(status == DataStatus.AVAILABLE, settings, store).invoke(syncComposer, 0)
                    syncComposer.startReplaceGroup(-1203470589)
                    settings.syncStatus?.let {
                        TextHelpers.text(WebhookHelpers.describeError(it, context.resources), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, syncComposer, 0, 0, 131070)
                    }
                    syncComposer.endReplaceGroup()
                    Unit
                }, columnComposer, 0)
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
        val zone = ZoneId.systemDefault()
        val day = LocalDate.now(zone)
        val now = Instant.now()
        val startOfDay = day.atStartOfDay(zone).toInstant()
        return try {
            val selected = HealthSourceProvider.session(context).getSelectedHealthTypes()
            val reader = HealthDataReader(context)
            val client = reader.requireHealthClient()
            suspend fun <T : Record> read(type: KClass<T>, from: Instant): List<T> =
                client.readRecords(ReadRecordsRequest(type, TimeRangeFilter.between(from, now))).records
            val from = day.minusDays(DAYS - 1).atStartOfDay(zone).toInstant()
            val metrics = ArrayList<MetricSeries>()
            for (kind in MetricKind.values()) {
                if (!selected.contains(kind.dataType)) continue
                val byDay: Map<LocalDate, Double> = when (kind) {
                    MetricKind.STEPS -> read(StepsRecord::class, from)
                        .groupBy { it.endTime.atZone(zone).toLocalDate() }.mapValues { (_, r) -> r.sumOf { it.count }.toDouble() }
                    MetricKind.SLEEP -> read(SleepSessionRecord::class, from)
                        .groupBy { it.endTime.atZone(zone).toLocalDate() }.mapValues { (_, r) -> r.sumOf { Duration.between(it.startTime, it.endTime).toMinutes() }.toDouble() }
                    MetricKind.RESTING_HEART_RATE -> read(RestingHeartRateRecord::class, from)
                        .groupBy { it.time.atZone(zone).toLocalDate() }.mapValues { (_, r) -> r.maxBy { it.time }.beatsPerMinute.toDouble() }
                    MetricKind.WEIGHT -> read(WeightRecord::class, from)
                        .groupBy { it.time.atZone(zone).toLocalDate() }.mapValues { (_, r) -> r.maxBy { it.time }.weight.inKilograms }
                }
                if (byDay[day] == null) continue
                metrics.add(MetricSeries(kind, byDay.keys.sorted().map { MetricPoint(it, byDay.getValue(it)) }))
            }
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
