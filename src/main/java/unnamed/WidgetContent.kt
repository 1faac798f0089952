/*
 * Lays out the widget's status lines from a WidgetParams: the records line, the status mark and
 * the last sync text. Then comes the pulse, sized from the widget's width and the remaining
 * height. The Sync now slot appears only in the wide or tall layout.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.calvatec.lifedashboard.R

/**
 * The widget's body inside its column: today's records, the last sync with its status mark, the
 * pulse in the height that is left, and in the wide and tall layouts the Sync now slot.
 */
@Composable
fun LayoutScope.DashboardContent(tallLayout: Boolean, p: WidgetParams, wideLayout: Boolean, status: PipelineStatus, contentHeight: Float) {
    WidgetComposables.SetWidgetText(p, R.layout.widget_text_status, p.recordsText + " " + p.recordsLabel, EmptyModifier.INSTANCE)
    WidgetComposables.StatusIndicator(status, p)
    WidgetComposables.SetWidgetText(p, R.layout.widget_text_status, p.lastSyncText, EmptyModifier.INSTANCE)
    // With no height left there is no pulse at all, rather than one of zero height.
    if (contentHeight > 0f) {
        // the pulse spans the width inside the padding and takes a third of the content height
        val pad = if (wideLayout) 14f else 10f
        // Example: a packed width of 300 in the wide layout gives 300 - 28 = 272, and a content
        // height of 90 gives a pulse 30 high.
        val width = SizeValue.width(WidgetLocals.size.current.packed) - 2 * pad
        with(WidgetComposables) { PulseIndicator(status, p, width, contentHeight / 3f) }
    }
    if (wideLayout || tallLayout) {
        WidgetComposables.LoadingIndicator(p)
    }
}

/** The label of the Sync now slot. */
@Composable
fun LoadingIndicatorContent(p: WidgetParams) {
    WidgetComposables.SetWidgetText(p, R.layout.widget_text_status, p.syncNowLabel, EmptyModifier.INSTANCE)
}
