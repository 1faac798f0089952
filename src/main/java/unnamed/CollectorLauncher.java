package unnamed;

import com.calvatec.lifedashboard.MqttSession;
import java.util.List;

/**
 * Hosts one destination step: it keeps the step's state, items, session, load states and callbacks
 * so each invoke can pass them unchanged to DashboardUi2.DestinationStep.
 */
public final class CollectorLauncher implements ArgsFunction {
    public final CollectorState state;
    public final List items;
    public final MqttSession session;
    public final LoadState loadState;
    public final LoadState syncState;
    public final boolean enabled;
    public final Callback onDismiss;
    public final ValueFunction valueFormatter;
    public final Callback onPrevious;
    public final Callback onNext;
    public final Callback onSkip;
    public final ValueFunction labelFormatter;
    public final Callback onDone;
    public final Callback onCancel;

    /**
     * The trailing flags argument is accepted but not stored. The flags used later are rebuilt on
     * every invoke.
     */
    public CollectorLauncher(CollectorState state, List items, MqttSession session, LoadState loadState, LoadState syncState, boolean enabled, Callback onDismiss, ValueFunction valueFormatter, Callback onPrevious, Callback onNext, Callback onSkip, ValueFunction labelFormatter, Callback onDone, Callback onCancel, int flags) {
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
        ComposerHandle composer = (ComposerHandle) composerArg;
        ((Integer) changedArg).intValue();

        // The flags are recomputed on every call from the fixed input 521 rather than taken from
        // changedArg.
        int updatedFlags = ErrorConverter.encode(521);
        DashboardUi2.DestinationStep(this.state, this.items, this.session, this.loadState, this.syncState, this.enabled, this.onDismiss, this.valueFormatter, this.onPrevious, this.onNext, this.onSkip, this.labelFormatter, this.onDone, this.onCancel, composer, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
