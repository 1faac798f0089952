/*
 * Resume frame for SessionWorker.doWork: resuming records the result, sets the sign bit of label
 * while keeping its lower bits, and re-enters doWork with this frame.
 */
package unnamed;

import androidx.glance.session.SessionWorker;

public final class SessionWorkerContinuation extends SuspendContinuation4 {
    public final SessionWorker worker;
    public Object result;
    public int label;

    public SessionWorkerContinuation(SessionWorker worker, SuspendContinuation4 suspendContinuation4) {
        super(suspendContinuation4);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
