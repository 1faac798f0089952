/*
 * Restart callback that redraws the onboarding screen with the three values it captured. invoke
 * casts them and passes them on in the screen's order: third first, then first, then second as the
 * pairing. The composer follows, with changed flags rebuilt from a fixed value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart of DashboardUi2.OnboardingScreen (ComposeDispatchLambda kind 26, moved here whole):
 * first is its onCompleted, second the pairing, third its onFinished.
 */
public final class OnboardingScreenRestart implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;

    public OnboardingScreenRestart(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        Function0 onNext = (Function0) this.third;
        Function0 onBack = (Function0) this.first;
        WizardPairing state = (WizardPairing) this.second;
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        DashboardUi2.OnboardingScreen(onNext, onBack, state, composer, Composer.updateChangedFlags(513));
        return unit;
    }
}
