package unnamed;

public final class SuspendContinuation6 extends SuspendContinuation4 {
    public int label;
    public final HealthDataReader host;
    public Object result;

    /**
     * The host is stored before super so invokeSuspend can reach it once resumed.
     */
    public SuspendContinuation6(HealthDataReader reader, SuspendContinuation4 completion) {
        this.host = reader;
        super(completion);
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
