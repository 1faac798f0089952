package unnamed

/**
 * The error text that failure notices show.
 */
object ErrorText {
    /**
     * The text without surrounding blanks; null when nothing is left.
     */
    @JvmStatic
    fun sanitize(text: String?): String? = text?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * The error's own message, or its description when it has none; empty for no error.
     */
    @JvmStatic
    fun describe(th: Throwable?): String = if (th == null) "" else sanitize(th.message) ?: ExceptionUtils.describe(th)
}
