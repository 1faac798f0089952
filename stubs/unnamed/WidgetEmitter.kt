// Stand-in for androidx.glance's GlanceNode / ComposeNode in source form: emits a WidgetElement
// into the composer that is composing now (Composer.current()), sets it up, and composes its
// children inside it.
package unnamed

object WidgetEmitter {
    fun <T : WidgetElement> emit(factory: () -> T, update: (T) -> Unit, content: () -> Unit) {
        val composer = Composer.current() ?: error("widget content composed outside a composition")
        composer.startNode()
        if (composer.inserting) composer.createNode { factory() } else composer.useNode()
        @Suppress("UNCHECKED_CAST")
        update(composer.currentNode as T)
        content()
        composer.endNode()
    }
}
