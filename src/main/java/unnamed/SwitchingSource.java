package unnamed;

public final class SwitchingSource extends FlowableSource {
    public final byte mode;
    public final FlowableSource source;

    public SwitchingSource(FlowableSource source, byte mode) {
        super();
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void subscribeActual(ap4 observer) {
        int i = this.mode;
        FlowableSource flowableSource = this.source;
        switch (i) {
            case 0:
                MultiModeObserver multiModeObserver = new MultiModeObserver();
                multiModeObserver.downstream = observer;
                flowableSource.subscribe(multiModeObserver);
                break;
            case 1:
                flowableSource.subscribe(new MultiModeObserver(observer, (byte) 4));
                break;
            default:
                flowableSource.subscribe(new MultiModeObserver(observer, (byte) 0));
                break;
        }
    }
}
