package unnamed

/**
 * What the widget content shows, made once per refresh: texts, the layout direction (alignEnd when
 * the app's direction differs from the system's) and the colours of the pulse and the indicators.
 */
class WidgetParams(
    @JvmField val packageName: String,
    @JvmField val alignEnd: Boolean,
    @JvmField val recordsText: String,
    @JvmField val recordsLabel: String,
    @JvmField val lastSyncText: String,
    @JvmField val statusDescription: String?,
    @JvmField val syncNowLabel: String,
    @JvmField val pulseColor: Int,
    @JvmField val okColor: Int,
    @JvmField val warningColor: Int,
    @JvmField val idleColor: Int,
    @JvmField val onAccentColor: Int,
)
