package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.calvatec.lifedashboard.R
import com.calvatec.lifedashboard.ui.ld.LDSection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * The payload preview route's screen (missing from the source, which keeps its body,
 * PayloadPreviewBody, and its copy and share row, PayloadComposable): loads the JSON that a
 * destination of the section gets next (SyncPayloads.payload) into the body's state, and offers the
 * whole loaded payload, not only the part shown, to copy and share; a load that fails gives the
 * body its reason.
 */
object PayloadPreviewScreen {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Show(section: LDSection, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1315026148)
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        val preview = remembered(composer) { StateFactory.mutableStateOf(PreviewState(null, null, true)) }
        val failure = remembered(composer) { StateFactory.mutableStateOf<String?>(null) }
        val requested = remembered(composer) { StateFactory.mutableStateOf(false) }
        val tooLarge = remembered(composer) { StateFactory.mutableStateOf(false) }
        val scope = Effects.rememberScope(composer)
        val load: suspend CoroutineScope.() -> Unit = {
            requested.value = true
            failure.value = null
            preview.value = try {
                val whole = SyncPayloads.payload(context, section)
                val payload = PayloadCompanion.fromPayload(PayloadPreview.Companion, whole)
                PreviewState(null, if (nothingNew(payload)) NothingNewPreview else payload, false, whole)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failure.value = ErrorMessages.describe(e)?.let { context.getString(R.string.sync_preview_failed_with_reason, it) }
                PreviewState(null, null, false)
            }
        }
        Effects.launchedEffect(load as Function2<Any?, Any?, Any?>, composer, section)
        val shown = preview.value.result as? PayloadPreview
        val actions = if (shown == null) null else ComposableLambdas.composableLambda(
            -1201772512,
            PayloadComposable(
                tooLarge, preview.value.payload, context, StringResources.stringResource(R.string.payload_copied, composer), scope,
                ShareCallbacks { message -> failure.value = message },
                StringResources.stringResource(R.string.payload_share, composer), context.resources
            ),
            composer
        )
        val body = ComposableLambdas.composableLambda(-1201772511, PayloadPreviewBody(preview.value, failure.value, context.resources, requested), composer)
        UiComponents.TitledPanel(
            null, StringResources.stringResource(R.string.ld_title_payload_preview, composer), null, 0L, null, null, null,
            actions, body, composer, 100663296, if (actions == null) 253 else 125
        )
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            Show(section, c as Composer, Composer.updateChangedFlags(changed or 1))
            Unit
        }
    }

    /** Whether the payload holds nothing since the last sync: no record types, or no days. */
    private fun nothingNew(payload: PayloadPreview): Boolean {
        if (payload.cutForDisplay) return false
        val json = runCatching { Json.parseToJsonElement(payload.text).jsonObject }.getOrNull() ?: return false
        return (json["data"] as? JsonObject)?.isEmpty() ?: (json["days"]?.toString() == "[]")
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

/**
 * What the payload preview shows (PayloadPreviewBody): a message, the preview loaded, and whether it
 * loads; payload is the whole loaded payload, which copy and share take.
 */
class PreviewState(@JvmField val message: String?, @JvmField val result: Any?, @JvmField val loading: Boolean, @JvmField val payload: String? = null)

/** The preview's result when the section has nothing new to send. */
object NothingNewPreview
