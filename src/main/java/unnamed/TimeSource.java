/*
 * State holder pairing an observable state that starts at PackedValue(0L) with a StateLock.
 */
package unnamed;

public final class TimeSource implements StateHolder {
    public final ObservableState timeFlow;
    public final StateLock lock;

    public TimeSource() {
        this.timeFlow = WidgetRefresh.stateOf(new PackedValue(0L));
        this.lock = new StateLock();
    }
}
