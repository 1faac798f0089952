/*
 * Holds the saved locals of a suspended CacheStore.fetch call. When the call resumes, it stores
 * the result, marks labelIndex and passes itself back into fetch, so the call resumes with these
 * fields as its state.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ContinuationState2 extends SuspendContinuation4 {
    public Object result;
    public int labelIndex;
    public DataBuffer buffer;
    public LinkedHashMap cache;
    public String key;
    public CacheStore owner;
    public final CacheStore source;

    public ContinuationState2(CacheStore source, ParentContinuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit and keeps the other bits, so label 1 becomes 0x80000001.
        labelIndex |= Integer.MIN_VALUE;
        return source.fetch(null, this);
    }
}
