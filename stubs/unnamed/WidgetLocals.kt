// Stand-in for the Glance composition local the widget code reads: LocalSize (the widget's size in
// dp, a SizeValue), provided by WidgetRenderer.
package unnamed

object WidgetLocals {
    /**
     * Defaults to a zero size here, whereas Glance's LocalSize throws when nothing provides it.
     */
    @JvmField
    val size = TypedLocal<SizeValue>(CompositionLocal { SizeValue(SizeValue.pack(0f, 0f)) })
}
