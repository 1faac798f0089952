package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Runs the certificate look-up of a trust row (CertificateProbe) off the main thread, as the
 * source's suspend body (MultiSiteSuspendLambda kind 7) ran it, and puts into [result] the
 * certificate read, or the reason it could not be read.
 */
object CertificateCheck {
    @JvmStatic
    fun start(scope: CoroutineScope, target: String, result: MutableState<Any?>) {
        scope.launch {
            result.value = withContext(Dispatchers.IO) {
                try {
                    CertificateProbe.fetch(target)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.message ?: e.toString()
                }
            }
        }
    }
}
