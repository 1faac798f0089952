package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.calvatec.lifedashboard.R
import com.calvatec.lifedashboard.ui.ld.LDSection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The payload preview route's screen (missing from the source, which keeps its parts): loads the
 * JSON that a destination of the section gets next (SyncPayloads.preview) and shows it, with the
 * copy and share row of PayloadComposable below it; a load that fails shows why.
 */
object PayloadPreviewScreen {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Show(section: LDSection, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1315026148)
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        val preview = remembered(composer) { StateFactory.mutableStateOf<PayloadPreview?>(null) }
        val failure = remembered(composer) { StateFactory.mutableStateOf<String?>(null) }
        val tooLarge = remembered(composer) { StateFactory.mutableStateOf(false) }
        val scope = Effects.rememberScope(composer)
        val load: suspend CoroutineScope.() -> Unit = {
            try {
                preview.value = SyncPayloads.preview(context, section)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failure.value = e.message
            }
        }
        Effects.launchedEffect(load as Function2<Any?, Any?, Any?>, composer, section)
        val shown = preview.value
        val actions = if (shown == null) null else ComposableLambdas.composableLambda(
            -1201772512,
            PayloadComposable(
                tooLarge, shown.text, context, StringResources.stringResource(R.string.payload_copied, composer), scope,
                ShareCallbacks { message -> failure.value = message },
                StringResources.stringResource(R.string.payload_share, composer), context.resources
            ),
            composer
        )
        val body = ComposableLambdas.composableLambda(-1201772511, { c: Any?, _: Any? ->
            val inner = c as Composer
            val reason = failure.value
            when {
                reason != null -> LdText.body(
                    StringResources.stringResource(R.string.sync_preview_failed_with_reason, arrayOf<Any?>(reason), inner),
                    null, 0L, 0.0F, null, inner, 0, 26
                )
                shown != null -> LdText.body(shown.text, null, 0L, 0.0F, TextSize.Small, inner, 0, 10)
            }
            Unit
        }, composer)
        UiComponents.TitledPanel(
            null, StringResources.stringResource(R.string.ld_title_payload_preview, composer), null, 0L, null, null, null,
            actions, body, composer, 100663296, if (actions == null) 253 else 125
        )
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            Show(section, c as Composer, Composer.updateChangedFlags(changed or 1))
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
