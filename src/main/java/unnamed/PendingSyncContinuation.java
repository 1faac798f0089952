/*
 * Holds the suspended state of PendingSyncFileQueue.enqueue: the result, the resume label and
 * three locals carried across suspension points.
 */
package unnamed;

import com.calvatec.lifedashboard.PendingSyncStore.PendingItem;

public final class PendingSyncContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public Callback L$0;

    public SyncRequest L$1;

    public PendingItem L$2;

    public final PendingSyncFileQueue this$0;

    public PendingSyncContinuation(PendingSyncFileQueue pendingSyncFileQueue, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = pendingSyncFileQueue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resume, and enqueue is re-entered with this
        // continuation as its last argument.
        this.label |= 0x80000000;
        Object objEnqueue = this.this$0.enqueue(null, null, null, 0, 0L, null, null, null, null, this);
        if (objEnqueue == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objEnqueue;
        }
        // A finished result is wrapped in ResultBox, while the suspend marker is passed back
        // unwrapped.
        return new ResultBox(objEnqueue);
    }
}
