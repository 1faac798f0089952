/*
 * Immutable result describing a failed backfill: the job, how many items were sent before it
 * failed, and the error, with all three compared in equals and mixed into hashCode.
 */
package unnamed;

import com.calvatec.lifedashboard.BackfillJob;

public final class BackfillFailure implements BackfillOutcome {
    public final ErrorCodeProvider failure;
    public final BackfillJob job;
    public final int sentCount;

    public BackfillFailure(BackfillJob backfillJob, int sent, ErrorCodeProvider throwable) {
        // getClass() acts as a null check, so a null job fails here with NullPointerException.
        backfillJob.getClass();
        this.job = backfillJob;
        this.sentCount = sent;
        this.failure = throwable;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BackfillFailure)) {
                return false;
            }
            BackfillFailure backfillFailure = (BackfillFailure) obj;
            // failure is dereferenced without a null check, so it must be non-null for equals and
            // hashCode to work.
            if (!this.job.equals(backfillFailure.job) || this.sentCount != backfillFailure.sentCount || !this.failure.equals(backfillFailure.failure)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return this.failure.hashCode() + HashUtils.combine(this.sentCount, this.job.hashCode() * 31, 31);
    }

    public String toString() {
        return "Failed(job=" + this.job + ", sent=" + this.sentCount + ", failure=" + this.failure + ")";
    }
}
