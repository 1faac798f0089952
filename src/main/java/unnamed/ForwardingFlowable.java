package unnamed;

/**
 * Subscribes to the source through a MultiModeObserver whose kind depends on mode.
 */
public final class ForwardingFlowable extends FlowableBase {
    public final SourceFlowable source;
    public final byte mode;

    public ForwardingFlowable(SourceFlowable source, byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void subscribeActual(Subscriber2 s) {
        switch (mode) {
            // Mode 0 uses observer kind 1; every other mode uses kind 0.
            case 0 -> source.subscribe(new MultiModeObserver(s, (byte) 1));
            default -> source.subscribe(new MultiModeObserver(s, (byte) 0));
        }
    }
}
