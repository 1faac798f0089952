package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation6 extends ContinuationImpl {
    public int label;
    public final HealthDataReader host;
    public Object result;

    /**
     * The host is stored so invokeSuspend can reach it once resumed.
     */
    public SuspendContinuation6(HealthDataReader reader, ContinuationImpl completion) {
        super(completion);
        this.host = reader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit flags a resumed call before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Re-enters the load with null arguments, since the state it needs lives on this
        // continuation.
        return this.host.loadIntermenstrualBleeding(null, null, null, this);
    }
}
