package unnamed

/**
 * Reads [target] through the health client of [source] and returns the result.
 */
class SummaryLoader(
    private val source: HealthDataReader,
    private val target: PagingConfig,
    private val kind: Byte,
) {
    suspend fun load(): Any? {
        // The health client is required before the read; the kind does not change what is read.
        val client: HealthClient = source.requireHealthClient()
        return client.read(target)
    }
}
