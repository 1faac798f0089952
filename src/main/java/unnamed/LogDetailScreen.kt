package unnamed

import android.content.Context
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.R
import com.calvatec.lifedashboard.WebhookLog
import com.calvatec.lifedashboard.WebhookStore
import com.calvatec.lifedashboard.ui.ld.LDNavigator
import java.text.DateFormat
import java.util.Date

/**
 * The log detail route's screen, standing for ReceiveLogScreenKt.ReceiveLogDetail while that
 * file is out of the build: the entry's time, address, status, error, type and section, its
 * stored payload (read back from its file when full payloads were kept, WebhookStore.withPayload),
 * and Delete, which removes the entry and its payload file and goes back.
 */
object LogDetailScreen {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Show(logId: String, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1098221174)
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        val navigator = composer.consume(PermissionEffects.LOCAL_NAVIGATOR) as LDNavigator
        var found = composer.rememberedValue()
        if (found === Composer.Empty) {
            val store = WebhookStore(context)
            found = (store.session.getWebhookLogs() as List<WebhookLog>).firstOrNull { it.id == logId }?.let { store.withPayload(it) }
            composer.updateRememberedValue(found)
        }
        val log = found as WebhookLog?
        val body = ComposableLambdas.composableLambda(-1098221175, { c: Any?, _: Any? ->
            val inner = c as Composer
            if (log == null) {
                LdText.body(StringResources.stringResource(R.string.ld_logs_gone, inner), null, 0L, 4.0F, null, inner, 0, 26)
            } else {
                val colors = inner.consume(ThemeLocals.LOCAL_COLORS) as ColorPalette
                fun row(label: Int, value: String?, color: Long = 0L) {
                    if (value.isNullOrEmpty()) return
                    LdText.body(StringResources.stringResource(label, inner) + ": " + value, null, color, 6.0F, null, inner, 0, 26)
                }
                row(R.string.ld_logs_key_time, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(Date(log.timestamp)))
                row(R.string.ld_logs_key_url, log.url)
                row(R.string.ld_logs_key_status, log.statusCode?.toString(), if (log.success) 0L else colors.warningText)
                row(R.string.logs_error, log.errorMessage, colors.warningText)
                row(R.string.ld_logs_key_type, log.dataType)
                row(
                    R.string.ld_logs_key_section, StringResources.stringResource(
                        when (log.category) {
                            "HEALTH_CONNECT" -> R.string.logs_filter_health
                            "SCREEN_TIME" -> R.string.logs_filter_screen_time
                            else -> R.string.logs_filter_unknown
                        }, inner
                    )
                )
                val payload = log.payload
                if (payload != null) {
                    LdText.body(StringResources.stringResource(R.string.logs_payload, inner), null, 0L, 14.0F, null, inner, 0, 26)
                    LdText.body(PayloadCompanion.fromPayload(PayloadPreview.Companion, payload).text, null, 0L, 4.0F, TextSize.Small, inner, 0, 10)
                }
            }
            Unit
        }, composer)
        val actions = if (log == null) null else ComposableLambdas.composableLambda(-1098221176, { c: Any?, _: Any? ->
            FutureUtils.textButton(
                StringResources.stringResource(R.string.ld_logs_delete, c as Composer), null, ButtonStyle.Danger, null, false, true, false,
                { WebhookStore(context, MqttSession(context)).delete(log); navigator.pop(); Unit }, c, 0, 0
            )
            Unit
        }, composer)
        UiComponents.TitledPanel(
            null, StringResources.stringResource(R.string.ld_title_delivery, composer), null, 0L, null, null, null,
            actions, body, composer, 100663296, if (actions == null) 253 else 125
        )
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            Show(logId, c as Composer, Composer.updateChangedFlags(changed or 1))
            Unit
        }
    }
}
