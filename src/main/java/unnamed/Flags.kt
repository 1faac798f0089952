/*
 * Reads the larger end of a range packed into one long.
 */
package unnamed

/** Compose's TextRange statics over the packed range (start high 32 bits, end low). */
object Flags {
    @JvmStatic
    fun max(range: Long): Int = maxOf((range shr 32).toInt(), (range and 0xFFFFFFFFL).toInt())
}
