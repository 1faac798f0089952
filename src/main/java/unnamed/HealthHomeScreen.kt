package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.calvatec.lifedashboard.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The health section's home, Today (route home; the source keeps its card, DashboardUi's
 * DashboardSection on a TodayState, and Sync now on SettingsStore.syncNow, but neither the screen
 * nor those two): how many records of the chosen types Health Connect holds for today (the
 * RecordsLabel figure), and Sync now, which runs the health sync (HealthConnectManager.sync) and
 * shows its outcome. The figure is read again after each sync.
 */
object HealthHomeScreen {
    @Suppress("UNCHECKED_CAST")
    private fun <T> state(composer: Composer, initial: T): MutableState<T> {
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = StateFactory.mutableStateOf(initial)
            composer.updateRememberedValue(remembered)
        }
        return remembered as MutableState<T>
    }

    @JvmStatic
    fun show(composer: Composer) {
        composer.startReplaceGroup(-1845493760)
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        val recordCount = state<Int?>(composer, null)
        val outcome = state<LoadState?>(composer, null)
        val syncing = state(composer, false)
        val reads = state(composer, 0)
        val scope = Effects.rememberScope(composer)
        val read: suspend CoroutineScope.() -> Unit = {
            recordCount.value = withContext(Dispatchers.IO) {
                try {
                    val types = HealthSourceProvider.session(context).getSelectedHealthTypes().filterIsInstance<HealthRecordType>().toSet()
                    val from = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant()
                    SyncPayloads.healthCount(HealthDataReader(context).readHealthData(types, from, Instant.now()))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // No Health Connect, or no access to it: no figure.
                    null
                }
            }
        }
        Effects.launchedEffect(read as Function2<*, *, *>, composer, reads.value)
        val body = { c: Any?, _: Any? ->
            val bodyComposer = c as Composer
            val count = recordCount.value
            TextHelpers.text(count?.toString() ?: "-", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, bodyComposer, 0, 0, 131070)
            TextHelpers.text(StringResources.stringResource(if (count == 1) R.string.ld_today_record else R.string.dashboard_records, bodyComposer),
                null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, bodyComposer, 0, 0, 131070)
            val onSync = {
                syncing.value = true
                scope.launch {
                    val result = HealthConnectManager(context).sync()
                    outcome.value = result.getOrElse { SyncFailedResult(it.message ?: it.toString()) }
                    syncing.value = false
                    reads.value = reads.value + 1
                }
                Unit
            }
            UiComponents.ToggleLabel(StringResources.stringResource(if (syncing.value) R.string.sync_syncing else R.string.sync_now, bodyComposer), !syncing.value, onSync, bodyComposer, 0)
            outcome.value?.let {
                TextHelpers.text(WebhookHelpers.describeError(it, context.resources), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, bodyComposer, 0, 0, 131070)
            }
            Unit
        }
        UiComponents.TitledPanel(null, StringResources.stringResource(R.string.dashboard_today, composer), null, 0L, null, null, null, null,
            ComposableLambdas.composableLambda(-1845493759, body, composer), composer, 100663296, 253)
        composer.endReplaceGroup()
    }
}
