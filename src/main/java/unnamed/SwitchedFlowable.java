/*
 * Implements a flowable that, on subscription, wraps the subscriber in an observer picked by mode
 * and subscribes it upstream. Mode 0 applies the source as a Mapper, mode 1 as a Filter and any
 * other mode as a Reducer. The source must be of the matching type, or the cast fails with
 * ClassCastException when a subscriber subscribes.
 */
package unnamed;

public final class SwitchedFlowable
   extends SourceFlowable {
   // Selects which observer wraps the subscriber.
   public final byte mode;
   public final Object source;

   public SwitchedFlowable(Flowable upstream, Object source, byte mode) {
      super(upstream);
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final void subscribeActual(ResubscribeSource observer) {
      byte mode = this.mode;
      Object source = this.source;
      Publisher upstream = super.upstream;
      switch (mode) {
         case 0: {
            // The byte given to each wrapper selects that wrapper's own behaviour; it is not this
            // class's mode.
            upstream.subscribe(new ObserverMapper(observer, (Mapper)source, (byte)2));
            return;
         }
         case 1: {
            upstream.subscribe(new ObserverFilter(observer, (Filter)source, (byte)1));
            return;
         }
         default:
      }
      // Every mode other than 0 and 1 reaches this line.
      upstream.subscribe(new ObserverMapper(observer, (Reducer)source, (byte)3));
   }
}
