/*
 * A click handler that runs two steps in a fixed order: the shared counter goes up by one, and
 * then the store continues the job found by its jobId.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.BackfillJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The continue button of a failed backfill (moved here from SwitchedLambda, whose kind 3 it was):
 * counts one more start in counter (so the screen shows the starting card again) and runs the
 * failed job again from the window it stopped at.
 */
public final class BackfillContinueAction implements Function0 {
    public final SettingsStore store;
    public final BackfillJob job;
    public final MutableState counter;

    public BackfillContinueAction(SettingsStore store, BackfillJob job, MutableState counter) {
        this.store = store;
        this.job = job;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        // The value is read and written back as an Integer, so a counter of 2 becomes 3 and every
        // composable reading the counter recomposes.
        this.counter.setValue((Integer) this.counter.getValue() + 1);
        this.store.continueBackfill(this.job.jobId);
        return Unit.INSTANCE;
    }
}
