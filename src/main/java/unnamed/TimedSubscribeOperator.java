/*
 * A Publisher operator whose variant picks the behaviour at subscription time: 0 takes, 1 repeats,
 * 2 skips and any other value limits. Each variant passes count to its subscriber.
 */
package unnamed;

public final class TimedSubscribeOperator extends ObservableBase {
   public final byte variant;
   public final long count;

   public TimedSubscribeOperator(Publisher source, long count, byte variant) {
      super(source);
      this.variant = variant;
      this.count = count;
   }

   @Override
   public final void subscribeActual(Subscriber subscriber) {
      Publisher source = this.source;
      long count = this.count;
      switch (this.variant) {
         case 0:
            source.subscribe(new TakeSubscriber(subscriber, count));
            return;
         case 1: {
            SubscriptionArbiter arbiter = new SubscriptionArbiter(false);
            subscriber.onSubscribe(arbiter);
            // The arbiter reaches the subscriber before any subscription starts. Count is lowered
            // by one unless it is Long.MAX_VALUE, which is passed unchanged, so count 3 reaches
            // RepeatSubscriber as 2. subscribeNext starts the first subscription.
            new RepeatSubscriber(subscriber, count != Long.MAX_VALUE ? count - 1L : Long.MAX_VALUE, arbiter, this.source).subscribeNext();
            return;
         }
         case 2:
            source.subscribe(new SkipSubscriber(subscriber, count));
            return;
         default:
            source.subscribe(new LimitSubscriber(subscriber, count));
            return;
      }
   }
}
