/*
 * Adds tryOnNext to a FlowableSubscriber so that a source can offer an item and get a boolean
 * answer back.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;

public interface ConditionalSubscriber extends FlowableSubscriber {
    boolean tryOnNext(Object item);
}
