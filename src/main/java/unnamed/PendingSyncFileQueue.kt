/*
 * Persists each outgoing payload as a JSON file so that a failed delivery leaves it queued for a
 * later attempt. enqueue writes the item into the in_flight subdirectory and records its id in a
 * process-wide set, then runs the delivery block. On success it deletes that copy; on failure
 * processItem moves it into the store directory. There, screen-time items are merged into one
 * queued item and other log types are capped at 700, and any displaced items go to the caller's
 * onReport.
 */
package unnamed

import com.calvatec.lifedashboard.PendingSyncStore.PendingItem
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.Collections
import java.util.LinkedHashSet
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class PendingSyncFileQueue internal constructor(
    internal val storeDir: File
) {
    /**
     * Holds items whose delivery is still running; a file leaves here only by deletion on success
     * or by commitInFlight on failure.
     */
    internal val inFlightDir = File(storeDir, "in_flight")
    internal val json = Json { ignoreUnknownKeys = true }

    companion object {
        /**
         * Shared by every queue instance in the process; an id is added before its in-flight file
         * is written and removed on every exit path of enqueue and processItem.
         */
        val inFlightIds = Collections.synchronizedSet(LinkedHashSet<String>())

        fun forgetInFlight(id: String) {
            inFlightIds.remove(id)
        }
    }

    internal fun trimPendingItems(item: PendingItem): List<PendingItem> {
        // The cheap count over every log type is taken first, so the full load and parse runs only
        // when more than 700 .json files exist.
        val totalCount = storeDir.listFiles { _, n -> n.endsWith(".json") }?.size ?: 0
        if (totalCount <= 700) return emptyList()
        val sameTypeItems = loadPendingItems().filter { it.logType == item.logType }
        if (sameTypeItems.size <= 700) return emptyList()
        // loadPendingItems returns items oldest first, so this drops the oldest ones other than
        // the new item; e.g. 703 items of one type remove the three oldest.
        val excess = sameTypeItems.filter { it.id != item.id }.take(sameTypeItems.size - 700)
        for (excessItem in excess) {
            deleteItemFile(excessItem.id)
        }
        return excess
    }

    internal fun commitInFlight(id: String) {
        // REPLACE_EXISTING lets a file with the same id already in the store be overwritten
        // instead of failing the move.
        Files.move(
            File(inFlightDir, "$id.json").toPath(),
            File(storeDir, "$id.json").toPath(),
            StandardCopyOption.ATOMIC_MOVE,
            StandardCopyOption.REPLACE_EXISTING
        )
    }

    internal fun loadPendingItems(): List<PendingItem> {
        val cutoffMs = System.currentTimeMillis() - 3_600_000L
        // Files accepted by StaleTempFileFilter for a cutoff one hour before now are deleted as a
        // side effect of every load, including the loads done by trimming and merging.
        storeDir.listFiles(StaleTempFileFilter(cutoffMs))?.forEach { it.delete() }
        return storeDir.listFiles { _, name -> name.endsWith(".json") }
            ?.mapNotNull { file ->
                try {
                    json.decodeFromString(PendingItem.serializer(), file.readText())
                } catch (e: Exception) {
                    // Unreadable entries are discarded
                    file.delete()
                    null
                }
            }
            ?.sortedBy { it.createdAt }
        ?: emptyList()
    }

    internal fun processItem(item: PendingItem): List<PendingItem> {
        try {
            commitInFlight(item.id)
            return if (item.logType == "SCREEN_TIME") {
                mergeScreenTimeItems(item) { merged ->
                    writeItemAtomically(merged, storeDir)
                }
            } else {
                trimPendingItems(item)
            }
        } finally {
            // Runs even when the move throws, so a failed commit still clears the id.
            forgetInFlight(item.id)
        }
    }

    internal fun incrementAttempts(item: PendingItem) {
        val file = File(storeDir, "${item.id}.json")
        // Only an item still in the store is rewritten; the count is taken from the passed item,
        // not reread from disk.
        if (!file.exists()) return
        writeItemAtomically(item.copy(attempts = item.attempts + 1), storeDir)
    }

    internal fun deleteItemFile(id: String) {
        File(storeDir, "$id.json").delete()
    }

    internal fun mergeScreenTimeItems(item: PendingItem, commitMerged: (PendingItem) -> Unit): List<PendingItem> {
        val existing = loadPendingItems().filter { it.logType == item.logType && it.id != item.id }
        val newItemDates = parseScreenTimeDates(item.payload)
        // Takes the earliest start date across all queued screen-time items and the new one; e.g.
        // queued starts 2024-05-01 and 2024-05-03 with new first date 2024-05-02 give 2024-05-01,
        // as ISO date strings compare in calendar order.
        val mergedUndeliveredSince = (
            existing.map { it.undeliveredSince ?: parseScreenTimeDates(it.payload).firstOrNull() } +
            newItemDates.firstOrNull()
        ).filterNotNull().minOrNull()

        // The merged item is written before the older files are removed, so a failure in between
        // leaves duplicates on disk rather than losing data.
        commitMerged(item.copy(undeliveredSince = mergedUndeliveredSince))
        for (prev in existing) {
            deleteItemFile(prev.id)
        }

        // Null arises only when no queued or new item yields any date.
        if (mergedUndeliveredSince == null) return emptyList()
        // Previous items holding dates that the merged item does not cover
        return existing.filter { prev ->
            val prevDates = parseScreenTimeDates(prev.payload)
            // For example, with a merged start of 2024-06-01, an older item dated 2024-06-04 is
            // returned when the new payload lacks that date.
            prevDates.any { date -> date >= mergedUndeliveredSince && date !in newItemDates }
        }
    }

    internal fun parseScreenTimeDates(payload: String): List<String> {
        return try {
            val jsonObj = json.parseToJsonElement(payload).jsonObject
            val screenTime = jsonObj["screen_time"] ?: return emptyList()
            // Entries without a date, or with a JSON null date, are skipped, but an entry that is
            // not an object throws and empties the whole result.
            screenTime.jsonArray.mapNotNull { element ->
                val obj = element.jsonObject
                val dateVal = obj["date"] ?: return@mapNotNull null
                dateVal.jsonPrimitive.contentOrNull
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    internal fun writeItemAtomically(item: PendingItem, dir: File) {
        val tmpFile = File(dir, "${item.id}.tmp")
        try {
            tmpFile.outputStream().use { fos ->
                fos.write(json.encodeToString(PendingItem.serializer(), item).toByteArray())
                // Flushes the bytes to the device before the rename makes the file visible under
                // its .json name.
                fos.fd.sync()
            }
            Files.move(
                tmpFile.toPath(),
                File(dir, "${item.id}.json").toPath(),
                StandardCopyOption.ATOMIC_MOVE,
                StandardCopyOption.REPLACE_EXISTING
            )
        } finally {
            // After a successful move the temp file no longer exists, so this only removes a
            // partial file left by a failed write.
            tmpFile.delete()
        }
    }

    suspend fun <T> enqueue(
        payload: String,
        dataType: String,
        logType: String,
        recordCount: Int,
        windowDays: Long,
        onQueued: () -> Unit,
        block: suspend () -> Result<T>,
        onReport: (List<PendingItem>) -> Unit,
        onError: (IOException) -> Unit
    ): Result<T> {
        val item = PendingItem(
            id = UUID.randomUUID().toString(),
            payload = payload,
            dataType = dataType,
            logType = logType,
            recordCount = recordCount,
            createdAt = System.currentTimeMillis(),
            attempts = 0,
            undeliveredSince = null
        )
        inFlightIds.add(item.id)
        try {
            inFlightDir.mkdirs()
            // A failure here means the item is never persisted, so the block below still runs
            // without a saved copy to retry.
            writeItemAtomically(item, inFlightDir)
        } catch (e: IOException) {
            forgetInFlight(item.id)
            onError(e)
            // In this path onQueued fires only for a successful result, whereas the normal path
            // calls it before the block runs.
            return block().also { result ->
                if (result.isSuccess) onQueued()
            }
        } catch (e: Exception) {
            forgetInFlight(item.id)
            throw e
        }
        val result = try {
            onQueued()
            block()
        } catch (e: Throwable) {
            // Keep the item queued before rethrowing
            try {
                onReport(processItem(item))
            } catch (io: IOException) {
                // The block's own exception stays the primary one, and a storage failure while
                // requeueing is attached to it as a suppressed exception.
                e.addSuppressed(io)
            }
            throw e
        }
        if (result.isSuccess) {
            try {
                File(inFlightDir, "${item.id}.json").delete()
            } finally {
                forgetInFlight(item.id)
            }
        } else {
            // A failure Result is queued just like a thrown exception, and the items it displaces
            // are reported.
            onReport(processItem(item))
        }
        return result
    }
}
