/*
 * Runnable that, when run, hands the consumer one SurfaceEvent for the stored surface. The event
 * code depends on the kind chosen at construction.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceEventDispatch implements Runnable {
   public final byte kind;
   public final SurfaceConsumer consumer;
   public final Surface surface;

   public SurfaceEventDispatch(SurfaceConsumer consumer, Surface surface, byte kind) {
      this.kind = kind;
      this.consumer = consumer;
      this.surface = surface;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      Surface surface = this.surface;
      SurfaceConsumer consumer = this.consumer;
      // Kind 0 sends code 2 and kind 1 sends code 3; any other kind sends code 4.
      switch (kind) {
         case 0:
            consumer.accept(new SurfaceEvent(2, surface));
            break;
         case 1:
            consumer.accept(new SurfaceEvent(3, surface));
            break;
         default:
            consumer.accept(new SurfaceEvent(4, surface));
      }
   }
}
