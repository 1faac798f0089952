/*
 * Declares the four subscriber callbacks: receiving a Disposable, items, an error and completion.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface FlowSubscriber {

    void onComplete();

    void onError(Throwable throwable);

    void onNext(Object item);

    void onSubscribe(Disposable d);
}
