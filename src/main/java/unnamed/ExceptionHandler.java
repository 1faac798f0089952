/*
 * Coroutine context element told of each exception and its context; may rethrow.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
    void handleException(CoroutineContext dispatcher, Throwable exception) throws Throwable;
}
