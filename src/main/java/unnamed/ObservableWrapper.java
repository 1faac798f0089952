/*
 * Subscribes an observer to one of four sources chosen by mode. Mode 0 subscribes a Publisher
 * through ObserverSubscriber, mode 1 signals the stored Throwable as an immediate error, mode 2
 * subscribes a Source, and any other mode subscribes a ValueSource; modes 2 and above go through
 * ObserverAdapter.
 */
package unnamed;

public final class ObservableWrapper extends ObservableBase
{
    public final byte mode;
    public final Object source;
    
    public ObservableWrapper(final Object source, final byte mode) {
        super();
        this.mode = mode;
        this.source = source;
    }
    
    @Override
    public final void subscribeActual(final ResubscribeSource resubscribeSource) {
        switch (this.mode) {
            case 0: {
                ((Publisher)this.source).subscribe(new ObserverSubscriber(resubscribeSource));
                break;
            }
            case 1: {
                // onSubscribe is called before onError so the observer receives a disposable
                // first.
                resubscribeSource.onSubscribe(NoOpDisposable.INSTANCE);
                resubscribeSource.onError((Throwable)this.source);
                break;
            }
            case 2: {
                ((Source)this.source).subscribe(new ObserverAdapter(resubscribeSource, (byte)1));
                break;
            }
            default: {
                ((ValueSource)this.source).subscribe(new ObserverAdapter(resubscribeSource, (byte)2));
                break;
            }
        }
    }
}
