/*
 * Static wrappers that Java code can call like plain methods.
 */
package unnamed

/** String checks and number parsing of the HTTP code (kotlin.text's startsWith and toIntOrNull). */
object NumberParser {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /**
     * For example, "200" gives 200, while "20x" or an overflowing value gives null.
     */
    @JvmStatic
    fun parseInt(text: String): Int? = text.toIntOrNull()
}
