package unnamed

import kotlinx.coroutines.coroutineScope

/** Statics merged into one holder: Glance's Box, and running a block in a child scope. */
object SyncStrings {
    /** Glance's Box: a frame element whose content is composed inside it, placed by the alignment. */
    @JvmStatic
    fun box(modifier: Modifier, alignment: ContentAlignment, content: () -> Unit) {
        WidgetEmitter.emit({ BoxElement() }, {
            it.modifier = modifier
            it.alignment = alignment
        }, content)
    }

    /** Runs the block in a coroutine scope of its own, which ends when the block and its children end. */
    suspend fun runInScope(block: OwnedBlock): Any? = coroutineScope { block.run() }
}
