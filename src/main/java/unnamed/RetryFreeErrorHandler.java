/*
 * WaiterNode that answers false from canRecover for every throwable, so it never treats an error
 * as recoverable.
 */
package unnamed;

public final class RetryFreeErrorHandler extends WaiterNode {
    @Override
    public final boolean canRecover(Throwable error) {
        return false;
    }

    public RetryFreeErrorHandler(CoroutineElement coroutineElement) {
        super(coroutineElement);
    }
}
