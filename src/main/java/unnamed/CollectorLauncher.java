/*
 * Holds the inputs of one onboarding destination step so they can be supplied later through a
 * two-argument function. When invoked with a composer and a changed value, it passes every stored
 * field, the composer and freshly computed changed flags to DashboardUi2.DestinationStep, then
 * returns Unit.
 */
package unnamed;

import com.calvatec.lifedashboard.MqttSession;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CollectorLauncher implements Function2 {
    public final OnboardingState state;
    public final List items;
    public final MqttSession session;
    public final LoadState loadState;
    public final LoadState syncState;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final Function1 valueFormatter;
    public final Function0 onPrevious;
    public final Function0 onNext;
    public final Function0 onSkip;
    public final Function1 labelFormatter;
    public final Function0 onDone;
    public final Function0 onCancel;

    /**
     * The trailing flags argument is not stored. Every other argument lands in the field of the
     * same name.
     */
    public CollectorLauncher(OnboardingState state, List items, MqttSession session, LoadState loadState, LoadState syncState, boolean enabled, Function0 onDismiss, Function1 valueFormatter, Function0 onPrevious, Function0 onNext, Function0 onSkip, Function1 labelFormatter, Function0 onDone, Function0 onCancel, int flags) {
        this.state = state;
        this.items = items;
        this.session = session;
        this.loadState = loadState;
        this.syncState = syncState;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onPrevious = onPrevious;
        this.onNext = onNext;
        this.onDone = onDone;
        this.onCancel = onCancel;
        this.onSkip = onSkip;
        this.labelFormatter = labelFormatter;
        this.valueFormatter = valueFormatter;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        int updatedFlags = Composer.updateChangedFlags(521);
        // Arguments follow field declaration order, which must match DestinationStep's parameter
        // order. Adjacent Function0 and LoadState parameters would accept a swap without a type
        // error.
        DashboardUi2.DestinationStep(this.state, this.items, this.session, this.loadState, this.syncState, this.enabled, this.onDismiss, this.valueFormatter, this.onPrevious, this.onNext, this.onSkip, this.labelFormatter, this.onDone, this.onCancel, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
