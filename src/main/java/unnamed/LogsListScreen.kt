/*
 * Composes the logs list route as a titled panel whose body is the filter head followed by one
 * clickable row per shown entry. The log list and the status filter are both remembered mutable
 * states that are read inside the body, so changing the filter recomposes the body and filters the
 * entries again. Each row shows the entry's source with a status or error, then its delivery time,
 * and a click opens that entry's detail route. When the group is invalidated, the restart block
 * calls Show again with the same flags.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.calvatec.lifedashboard.MqttSession
import com.calvatec.lifedashboard.R
import com.calvatec.lifedashboard.WebhookLog
import com.calvatec.lifedashboard.ui.ld.LDNavigator
import com.calvatec.lifedashboard.ui.ld.`LDRoute$LogDetail`
import java.text.DateFormat
import java.util.Date

/**
 * The logs list route's screen (missing from the source, which keeps the log's data side and the
 * list's head, LogsFilterHeader): the head with its status filter tabs, then the delivery log
 * newest first, without test pings (LogFilters.isHidden), as the filter (LogStatusFilter) shows it;
 * an entry opens its detail route.
 */
object LogsListScreen {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Show(composer: Composer, changed: Int) {
        composer.startRestartGroup(-1733214950)
        val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        val navigator = composer.consume(PermissionEffects.LOCAL_NAVIGATOR) as LDNavigator
        // Loaded only when nothing is remembered yet; later compositions reuse the same list and
        // do not read the session again.
        val logs = remembered(composer) { StateFactory.mutableStateOf(MqttSession(context).getWebhookLogs() as List<WebhookLog>) }
        // Starts at All, so the list first shows every entry that is not hidden.
        val filter = remembered(composer) { StateFactory.mutableStateOf(LogStatusFilter.All) }
        val body = ComposableLambdas.composableLambda(-1733214951, { c: Any?, _: Any? ->
            val inner = c as Composer
            // Hidden entries are dropped before the status filter, so neither the rows nor the
            // no-match line see them, while the head's failed count uses the unfiltered list.
            val shown = logs.value.filter { !LogFilters.isHidden(it) && filter.value.includes(it) }
            FoundationLayouts.column(EmptyModifier.INSTANCE, Arrangements.TOP, Alignments.Start, LogsFilterHeader(logs.value, filter, shown), inner, 0)
            for (log in shown) {
                // Keyed by entry id, so a row's group follows its entry when the filtered list
                // changes order or contents.
                inner.startMovableGroup(-1733214953, log.id)
                val open = { navigator.navigate(`LDRoute$LogDetail`(log.id)); Unit }
                val row = Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0.0F, 6.0F)
                    .then(ClickableElement(null, null, true, true, null, Role(0), open))
                FoundationLayouts.column(row, Arrangements.TOP, Alignments.Start, { _: Any?, cc: Any?, _: Any? ->
                    val colors = (cc as Composer).consume(ThemeLocals.LOCAL_COLORS) as ColorPalette
                    // A failed entry shows its error message and falls back to the status label
                    // when the message is null; a sent entry always shows the label.
                    val status = if (log.success) LogFilters.statusLabel(log) else log.errorMessage ?: LogFilters.statusLabel(log)
                    // The separator and status are appended only when the status text is not
                    // empty.
                    LdText.body(LogFilters.sourceLabel(log) + (if (status.isEmpty()) "" else " · $status"), null,
                        if (log.success) 0L else colors.warningText, 0.0F, null, cc, 0, 26)
                    LdText.body(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(log.timestamp)), null,
                        colors.muted, 0.0F, TextSize.Small, cc, 0, 10)
                    Unit
                }, inner, 0)
                inner.endMovableGroup()
            }
            Unit
        }, composer)
        UiComponents.TitledPanel(
            null, StringResources.stringResource(R.string.ld_title_logs, composer), null, 0L, null, null, null,
            null, body, composer, 100663296, 253
        )
        // The restart block ORs 1 into the changed flags before calling Show again.
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? ->
            Show(c as Composer, Composer.updateChangedFlags(changed or 1))
            Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> remembered(composer: Composer, create: () -> MutableState<T>): MutableState<T> {
        // Each call reads the next remembered slot in order, so the two calls in Show must keep
        // their order.
        var value = composer.rememberedValue()
        if (value === Composer.Empty) {
            value = create()
            composer.updateRememberedValue(value)
        }
        return value as MutableState<T>
    }
}
