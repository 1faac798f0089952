package unnamed;

/**
 * tryOnNext returns whether the item was accepted, so a rejected one costs no request.
 */
public interface ConditionalSubscriber extends BufferedQueue {
    boolean tryOnNext(Object item);
}
