package unnamed

/** What the widget shows of the syncs: the records sent today and when the last sync ended, and how. */
class WidgetSyncSnapshot(
    @JvmField val recordsToday: Int,
    @JvmField val lastSyncAt: Long?,
    @JvmField val lastSyncSucceeded: Boolean,
)
