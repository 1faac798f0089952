/*
 * Recompose callback that calls DeliveryScreen again with the captured text and the composer it is
 * given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of LogDeliveryScreen.DeliveryScreen (moved here from AboutSection, where R8 had merged
 * it as kind 8). As there, the restart forces the screen to compose again.
 */
public final class DeliveryScreenRestart implements Function2 {
   public final String text;

   public DeliveryScreenRestart(String text, int mask) {
      this.text = text;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The first argument must be the Composer. The second, the caller's changed flags, is not
      // read; forceUpdate(1) builds the flags instead.
      Composer composer = (Composer) first;
      LogDeliveryScreen.DeliveryScreen(text, composer, ComposeFlags.forceUpdate(1));
      return Unit.INSTANCE;
   }
}
