/*
 * Hands the system's widget updates to a SyncInput, created once per receiver instance.
 */
package unnamed

/** The widget's receiver, declared in the manifest: the system's updates reach the widget SyncInput through it. */
class WidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = SyncInput()
}
