/*
 * A BackfillOutcome holding the job as stored. BackfillRun answers it with a WorkManager retry, so
 * the next attempt starts from that job's nextWindow.
 */
package unnamed;

import com.calvatec.lifedashboard.BackfillJob;

/**
 * A backfill run that stopped before its last window because its work was stopped; job is the
 * job as stored, so a later run goes on from its next window.
 */
public final class BackfillInterrupted implements BackfillOutcome {
    public final BackfillJob job;

    public BackfillInterrupted(BackfillJob job) {
        // getClass() makes a null job fail at construction with NullPointerException.
        job.getClass();
        this.job = job;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BackfillInterrupted && this.job.equals(((BackfillInterrupted) obj).job));
    }

    @Override
    public final int hashCode() {
        return this.job.hashCode();
    }

    @Override
    public final String toString() {
        return "Interrupted(job=" + this.job + ")";
    }
}
