/*
 * Adapts an RxJava Consumer to a Subscriber. With id 0 the value goes to onError as a Throwable.
 * With any other id it goes to onNext.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ObserverAdapter implements Consumer {
    public final byte id;

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // A value that is not a Throwable throws ClassCastException here.
                observer.onError((Throwable) obj);
                return;
            default:
                observer.onNext(obj);
                return;
        }
    }

    public final Subscriber observer;

    public ObserverAdapter(Subscriber subscriber, byte b) {
        this.id = b;
        this.observer = subscriber;
    }
}
