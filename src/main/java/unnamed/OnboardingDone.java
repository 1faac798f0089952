/*
 * Setting the MutableState to false makes Compose recompose whatever reads showOnboarding. invoke
 * takes no arguments and always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The onboarding's finish callback in DashboardContent: clears the remembered "show onboarding"
 * flag, so the dashboard replaces the wizard.
 */
public final class OnboardingDone implements Function0 {
    /**
     * This is the same state object the caller passed in, so the write here is seen wherever that
     * object is read.
     */
    public final MutableState showOnboarding;

    public OnboardingDone(MutableState showOnboarding) {
        this.showOnboarding = showOnboarding;
    }

    @Override
    public final Object invoke() {
        this.showOnboarding.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
