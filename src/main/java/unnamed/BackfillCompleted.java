/*
 * A BackfillOutcome wrapping the final job; equality and hash delegate to BackfillJob, so two
 * outcomes match when their jobs do.
 */
package unnamed;

import com.calvatec.lifedashboard.BackfillJob;

/**
 * A backfill run that went through every window; job is the job as it ended, with its record
 * total.
 */
public final class BackfillCompleted implements BackfillOutcome {
    public final BackfillJob job;

    public BackfillCompleted(BackfillJob job) {
        // getClass() dereferences job, so a null job fails here with NullPointerException.
        job.getClass();
        this.job = job;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BackfillCompleted && this.job.equals(((BackfillCompleted) obj).job));
    }

    @Override
    public final int hashCode() {
        return this.job.hashCode();
    }

    @Override
    public final String toString() {
        return "Completed(job=" + this.job + ")";
    }
}
