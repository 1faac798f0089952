/*
 * A suspending body with two parameters that, when run, asks the store to schedule the backfill
 * only if active was true when the body was built; otherwise it just returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * The effects of the backfill screens, keyed on [active] (kind 0 the choose screen, where it says
 * that a health destination exists; kind 1 the running screen, where it says that a failed backfill
 * is shown with a destination to send to): while it holds, the store loads the backfill job that is
 * still to run (SettingsStore.scheduleBackfill), which the choose screen shows as continuing and the
 * failed card offers to continue.
 */
class BackfillEffectLambda(private val active: Boolean, private val viewModel: SettingsStore, completion: Continuation<*>?, private val kind: Byte) : SuspendLambdaBase(2) {
    override suspend fun invokeSuspend(): Any? {
        // active is fixed at construction, so a changed value takes effect only through a new
        // instance of this body.
        if (active) {
            viewModel.scheduleBackfill()
        }
        return Unit
    }
}
