/*
 * Future completed from outside by complete, which stores the value with one compare-and-set and
 * then runs the base completion.
 */
package unnamed;

public final class DeferredValueFuture extends BaseFuture {
    @Override
    public final boolean setException(Throwable cause) {
        throw null;
    }

    public final boolean complete(Object obj) {
        if (obj == null) {
            obj = BaseFuture.NULL_VALUE;
        }
        if (!BaseFuture.ATOMIC_HELPER.casValue(this, null, obj)) {
            return false;
        }
        BaseFuture.completeFuture(this);
        return true;
    }
}
