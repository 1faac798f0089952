/*
 * Holds the saved locals of a suspended ResultTask.execute call. When resumed, it stores the raw
 * result, sets the sign bit of labelIndex and calls execute again with itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SuspendResultContinuation extends SuspendContinuation4 {
    public Object rawResult;

    public CaptureFlag pendingCall;

    public int resultCode;

    public boolean flag;

    public Exception failure;

    public AppFilter source;

    public List items;

    public Object savedState;

    public ArrayList collected;

    public int labelIndex;

    public final ResultTask owner;

    public SuspendResultContinuation(ResultTask owner, SuspendContinuation4 spy) {
        super(spy);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.rawResult = o;
        // For example, a label of 2 becomes 0x80000002.
        this.labelIndex |= Integer.MIN_VALUE;
        Object res = owner.execute(this);
        // The suspension marker is returned as it is, so the caller sees the call as still
        // suspended. Any other result is wrapped in a ResultBox.
        if (res == SuspendContinuation2.COROUTINE_SUSPENDED) {
            return res;
        }
        return new ResultBox(res);
    }
}
