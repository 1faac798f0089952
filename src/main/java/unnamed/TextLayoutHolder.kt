/*
 * Wraps an Android Layout with the text it was built from and measures one character's box from
 * it. The line holding the offset gives the top and bottom, and the primary horizontal positions
 * at the offset and the next one give the edges. minOf and maxOf order them, so right-to-left text
 * still gives left no greater than right. At a line's end the box has zero width.
 */
package unnamed

import android.text.Layout

/**
 * A text field's laid-out text (Compose's TextLayoutResultProxy): the layout result with the text it
 * was made from, and the box of one character.
 */
class TextLayoutHolder(@JvmField val layoutResult: Result) {
    class Input(@JvmField val text: String)

    class Result(@JvmField val input: Input, @JvmField val layout: Layout)

    /** The box of the character at offset: its line's top and bottom, from its start to the next offset. */
    fun boundingBox(offset: Int): Bounds {
        val layout = layoutResult.layout
        val line = layout.getLineForOffset(offset)
        val left = layout.getPrimaryHorizontal(offset)
        val right = if (offset + 1 <= layout.getLineEnd(line)) layout.getPrimaryHorizontal(offset + 1) else left
        return Bounds(minOf(left, right), layout.getLineTop(line).toFloat(), maxOf(left, right), layout.getLineBottom(line).toFloat())
    }
}
