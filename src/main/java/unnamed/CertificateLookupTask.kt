/*
 * Runs one certificate check for a trust row. It fetches on the IO dispatcher and publishes either
 * the certificate or a failure text into the row's states. The busy flag goes back to false
 * however it ends.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The certificate check of a server certificates row (moved here from CoroutineTask3, where R8 had
 * merged it as kind 8): reads on the IO dispatcher the certificate that target (a host, with its
 * port when not 443) presents (LookupTask kind 7, which is CertificateProbe.fetch) into first; a
 * failure puts its message into second; third, the busy flag, is cleared when it ends.
 */
@Suppress("UNCHECKED_CAST")
class CertificateLookupTask(
    var target: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) {
    /**
     * input is not read. The constructor's untyped values are cast to the states they must be, and
     * a wrong type fails with ClassCastException.
     */
    suspend operator fun invoke(input: Any?): Any? {
        val busy = third as MutableState<Boolean>
        try {
            val state = first as MutableState<CertificateInfo?>
            // The result is assigned only after the IO work returns. If the lookup throws,
            // the previous value stays.
            state.value = withContext(Dispatchers.IO) {
                CertificateProbe.fetch(target as String)
            } as CertificateInfo?
        } catch (ce: CancellationException) {
            // Cancellation is rethrown untouched, so the coroutine ends as cancelled and no error
            // text is shown.
            throw ce
        } catch (e: Exception) {
            // When clean yields null, the exception's simple class name is shown instead, for
            // example UnknownHostException.
            val message = ErrorMessages.clean(e.message)
            (second as MutableState<String>).value = message ?: e.javaClass.simpleName
        } finally {
            // The busy flag is cleared on success, on failure and on cancellation alike.
            busy.value = false
        }
        return Unit
    }
}
