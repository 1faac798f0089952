/*
 * Maps a transition scope to an integer direction using two captured values, and ignores the scope
 * itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The onboarding wizard's step transition (SyncContentLambda): the side the new step slides in
 * from, 1 for the end when the wizard went forward, -1 for the start when it went back, 0 for none
 * when nothing was shown before (previousStep below 0).
 */
public final class TransitionSpecLambda implements Function1 {
    public final boolean forward;
    public final int previousStep;

    public TransitionSpecLambda(boolean forward, int previousStep) {
        this.forward = forward;
        this.previousStep = previousStep;
    }

    @Override
    public final Object invoke(Object scope) {
        // A negative previousStep wins over forward: with previousStep -1 the result is 0 whatever
        // forward holds.
        return Integer.valueOf(this.previousStep < 0 ? 0 : this.forward ? 1 : -1);
    }
}
