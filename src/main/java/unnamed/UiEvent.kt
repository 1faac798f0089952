package unnamed

/**
 * What the backfill work shows at a moment (BackfillStateEmitter kind 0 makes it from the work's
 * infos): nothing, progress in windows, or the end result with records sent or the failure.
 */
interface UiEvent

object BackfillIdle : UiEvent

data class BackfillProgress(
    @JvmField val done: Int,
    @JvmField val total: Int,
    @JvmField val waiting: Boolean = false,
    @JvmField val isRetry: Boolean = false,
    @JvmField val restarted: Boolean = false,
) : UiEvent

data class BackfillResult(@JvmField val records: Int?, @JvmField val error: ErrorCodeProvider?) : UiEvent

/**
 * The backfill failures by the names the work's failure codes are read into, as the failure
 * classes that Constants.backfillErrorMessage words (ErrorCodeProvider and its kinds).
 */
object BackfillError {
    @JvmField val NoWebhook: ErrorCodeProvider = BackfillErrorCode.NO_WEBHOOK
    @JvmField val NoTypes: ErrorCodeProvider = BackfillErrorCode.NO_TYPES

    fun ReadFailed(detail: String): ErrorCodeProvider = ErrorDetail(detail)
    fun DeliveryFailed(done: Int, total: Int): ErrorCodeProvider = BackfillErrorCode.DELIVERY
    fun NotReturned(done: Int, total: Int, codes: List<String>): ErrorCodeProvider = ErrorCodes(codes)
    fun TooManyChunks(done: Int, total: Int): ErrorCodeProvider = BackfillErrorCode.TOO_MANY_CHUNKS
    fun NoProgress(done: Int, total: Int): ErrorCodeProvider = BackfillErrorCode.NO_PROGRESS
    fun Unexpected(detail: String): ErrorCodeProvider = ErrorMessage(detail)
}
