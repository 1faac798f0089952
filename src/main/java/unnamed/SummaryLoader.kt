package unnamed

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.request.ReadRecordsRequest

/**
 * Reads [target] through the health client of [source] and returns the result.
 */
class SummaryLoader(
    private val source: HealthDataReader,
    private val target: ReadRecordsRequest<*>,
    private val kind: Byte,
) {
    suspend fun load(): Any? {
        // The health client is required before the read; the kind does not change what is read.
        val client: HealthConnectClient = source.requireHealthClient()
        return client.readRecords(target)
    }
}
