package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.R
import com.calvatec.lifedashboard.WebhookLog
import com.calvatec.lifedashboard.WebhookStore
import com.calvatec.lifedashboard.ui.ld.LDNavigator
import com.calvatec.lifedashboard.ui.ld.`LDRoute$LogDetail`

/**
 * The log detail route's screen while the source's own (LogDeliveryScreen.DeliveryScreen, whose
 * view model, loader and payload actions are not in the build) waits: the entry of the route,
 * with its payload read back from its file (WebhookStore.withPayload), shown by the source's
 * ReceiveLogScreenKt.ReceiveLogDetail as LogDisplays makes it; Delete removes the entry and its
 * payload file and goes back to the list. An entry no longer in the log shows that it is gone.
 */
object LogDetailScreen {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Show(route: `LDRoute$LogDetail`, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1733214970)
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        val navigator = composer.consume(PermissionEffects.LOCAL_NAVIGATOR) as LDNavigator
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            val log = (MqttSession(context).getWebhookLogs() as List<WebhookLog>).firstOrNull { it.id == route.logId }
            remembered = StateFactory.mutableStateOf(log?.let { LogDisplays.of(WebhookStore(context).withPayload(it)) })
            composer.updateRememberedValue(remembered)
        }
        val display = remembered as MutableState<WebhookLogDisplay?>
        val body = ComposableLambdas.composableLambda(-1733214971, { c: Any?, _: Any? ->
            val inner = c as Composer
            val shown = display.value
            if (shown != null) {
                ReceiveLogScreenKt.ReceiveLogDetail(shown, {
                    WebhookStore(context).delete(shown.log)
                    display.value = null
                    navigator.pop()
                    Unit
                }, inner, 0)
            } else {
                LazyFactory.sectionText(StringResources.stringResource(R.string.ld_logs_gone, inner), null, 0L, 4.0F, null, inner, 3072, 22)
            }
            Unit
        }, composer)
        UiComponents.TitledPanel(
            null, StringResources.stringResource(R.string.ld_title_delivery, composer), null, 0L, null, null, null,
            null, body, composer, 100663296, 253
        )
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            Show(route, c as Composer, Composer.updateChangedFlags(changed or 1))
            Unit
        }
    }
}
