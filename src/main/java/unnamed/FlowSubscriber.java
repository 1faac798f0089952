package unnamed;

/**
 * Receives a Disposable in onSubscribe, then items and one terminal signal.
 */
public interface FlowSubscriber {

    void onComplete();

    void onError(Throwable throwable);

    void onNext(Object item);

    void onSubscribe(Disposable d);
}
