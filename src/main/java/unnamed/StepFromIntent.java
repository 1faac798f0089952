/*
 * Invoked with an activity, a startup and the wizard state, it may set the state's step from the
 * launch intent, then returns whatever startup.run() returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.functions.Function3;

/**
 * The onboarding wizard's start (SwitchedLambda kind 15, moved here whole): given the activity, what
 * the start goes on with and the wizard's state, it sets the state's step to the one the launch
 * intent's `ld.step` extra names, then runs the start.
 */
public final class StepFromIntent implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Activity activity = (Activity) obj;
        com.calvatec.lifedashboard.AppStartup startup = (com.calvatec.lifedashboard.AppStartup) obj2;
        OnboardingState stepState = (OnboardingState) obj3;
        Integer step = null;
        // A null activity or a null intent skips the override, so only the startup runs.
        if (activity != null) {
            Intent intent = activity.getIntent();
            // Only debuggable builds may start at a step given in the launch intent
            if (intent != null && (activity.getApplicationInfo().flags & 2) != 0
                    && intent.hasExtra("ld.step")) {
                step = intent.getIntExtra("ld.step", 0);
            }
        }
        // The step is set before run, so with an extra of 2 the startup already sees step 2.
        if (step != null) {
            stepState.step.setValue(step.intValue());
        }
        return startup.run();
    }
}
