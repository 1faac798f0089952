/*
 * A restart block for SummaryStep: it casts its three stored objects to the wizard state, a list
 * and a session, then calls SummaryStep again with the composer it receives.
 */
package unnamed;

import com.calvatec.lifedashboard.MqttSession;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of DashboardUi2.SummaryStep (ComposeDispatchLambda kind 27, moved here whole): the
 * wizard's state, the log categories and the session.
 */
public final class SummaryStepRestart implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public SummaryStepRestart(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        OnboardingState transform = (OnboardingState) first;
        List items = (List) second;
        MqttSession session = (MqttSession) third;
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        // The flags are always the fixed 521, never derived from a captured value.
        DashboardUi2.SummaryStep(transform, items, session, composer, Composer.updateChangedFlags(521));
        return Unit.INSTANCE;
    }
}
