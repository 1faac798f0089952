/*
 * Resumes a suspended BackfillRepository.backfill call. invokeSuspend records the incoming result,
 * sets the high bit of label, and calls backfill again with null arguments and this object as the
 * continuation.
 */
package unnamed;

import com.calvatec.lifedashboard.BackfillBatch;
import com.calvatec.lifedashboard.BackfillRepository;

public final class BackfillContinuation extends SuspendContinuation {

    public BackfillBatch L$0;

    public BackfillCursor L$1;

    public BackfillBatch L$2;

    public int I$0;

    public int label;

    public Object result;

    public final BackfillRepository owner;

    public BackfillContinuation(BackfillRepository owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.backfill(null, null, null, this);
    }
}
