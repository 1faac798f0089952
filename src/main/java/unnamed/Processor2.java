/*
 * Interface combining a fuseable queue with a Reactive Streams Subscription.
 */
package unnamed;

import io.reactivex.internal.fuseable.QueueFuseable;
import org.reactivestreams.Subscription;

public interface Processor2 extends QueueFuseable, Subscription {
}
