/*
 * Because it is a fun interface, a Kotlin lambda from Int to Int implements it.
 */
package unnamed

/** Maps offsets of the original text to the text as shown (Compose's OffsetMapping). */
fun interface OffsetTranslator {
    fun toTransformed(offset: Int): Int
}
