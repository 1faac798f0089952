package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The receive route's screen, standing for the receive settings screen while SettingsStore (its
 * view model) is out of the build: write-back on or off (off as SettingsStore.setReceiveEnabled
 * stores it), the integration that readings come from (ReceiveSettings.sourceUrl), the status
 * (ReceiveStatus: readings written today, an outdated integration), and Receive now, which runs
 * WriteBackClient.receive() and shows its report.
 */
object ReceiveScreen {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Show(composer: Composer, changed: Int) {
        composer.startRestartGroup(-1776430121)
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        val session = MqttSession(context)
        val store = PreferenceSettingsStore(context, session)
        val settings = remembered(composer) { StateFactory.mutableStateOf(session.getReceiveSettings()) }
        val status = remembered(composer) { StateFactory.mutableStateOf(store.readReceiveState()) }
        val report = remembered(composer) { StateFactory.mutableStateOf<String?>(null) }
        val scope = Effects.rememberScope(composer)
        val body = ComposableLambdas.composableLambda(-1776430122, { c: Any?, _: Any? ->
            val inner = c as Composer
            val current = settings.value
            FutureUtils.textButton(
                StringResources.stringResource(if (current.enabled) R.string.ld_receive_on else R.string.receive_off, inner), null,
                if (current.enabled) null else ButtonStyle.Ghost, ButtonSize.Small, false, true, false, {
                    val edit = session.preferences.edit().putBoolean("receive_enabled", !current.enabled)
                    if (current.enabled) edit.putBoolean("receive_integration_outdated", false)
                    edit.commit()
                    settings.value = session.getReceiveSettings()
                    status.value = store.readReceiveState()
                    Unit
                }, inner, 0, 0
            )
            val source = current.sourceUrl
            LdText.body(
                if (source == null) StringResources.stringResource(R.string.receive_needs_integration, inner)
                else StringResources.stringResource(R.string.ld_receive_from, arrayOf<Any?>(source), inner),
                null, 0L, 10.0F, null, inner, 0, 26
            )
            val shown = status.value
            LdText.body(
                context.resources.getQuantityString(R.plurals.ld_receive_written_today, shown.writtenToday, shown.writtenToday),
                null, 0L, 6.0F, TextSize.Small, inner, 0, 10
            )
            if (shown.integrationOutdated) {
                val colors = inner.consume(ThemeLocals.LOCAL_COLORS) as ColorPalette
                LdText.body(StringResources.stringResource(R.string.ld_receive_outdated, inner), null, colors.warningText, 6.0F, TextSize.Small, inner, 0, 10)
            }
            report.value?.let { LdText.body(it, null, 0L, 10.0F, null, inner, 0, 26) }
            Unit
        }, composer)
        val actions = ComposableLambdas.composableLambda(-1776430123, { c: Any?, _: Any? ->
            FutureUtils.textButton(
                StringResources.stringResource(R.string.ld_receive_now, c as Composer), null, null, null, false, settings.value.enabled, false, {
                    scope.launch {
                        report.value = try {
                            WebhookHelpers.describeError(WriteBackClient(context).receive(), context.resources)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            context.getString(R.string.ld_receive_failed, e.message.toString())
                        }
                        status.value = store.readReceiveState()
                    }
                    Unit
                }, c, 0, 0
            )
            Unit
        }, composer)
        UiComponents.TitledPanel(
            null, StringResources.stringResource(R.string.ld_title_receive, composer), null, 0L, null, null, null,
            actions, body, composer, 100663296, 125
        )
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            Show(c as Composer, Composer.updateChangedFlags(changed or 1))
            Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> remembered(composer: Composer, create: () -> MutableState<T>): MutableState<T> {
        var value = composer.rememberedValue()
        if (value === Composer.Empty) {
            value = create()
            composer.updateRememberedValue(value)
        }
        return value as MutableState<T>
    }
}
