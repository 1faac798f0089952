package unnamed

/**
 * Runs the work of [worker]; every kind does the same.
 */
class SyncWorker(private val worker: SyncWorkerState, private val kind: Byte) {
    suspend fun run() {
        // The kind is ignored; every instance runs the same work.
        worker.execute()
    }
}
