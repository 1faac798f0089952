/*
 * Abstract base that makes subclasses coroutine context elements; it declares no members itself.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class AbstractContinuationInterceptor implements CoroutineContext.Element {
}
