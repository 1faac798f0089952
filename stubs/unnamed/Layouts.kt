// Stand-in for androidx.glance.layout.ColumnKt.Column (the code reaches it through the merged
// holder Layouts): a column element whose content is composed inside it, with the column scope as
// its receiver.
package unnamed

object Layouts {
    fun column(modifier: Modifier, horizontalAlignment: Int, content: LayoutScope.() -> Unit) {
        WidgetEmitter.emit({ ColumnElement() }, {
            it.modifier = modifier
            it.horizontalAlignment = horizontalAlignment
        }, { LayoutScope.INSTANCE.content() })
    }
}
