/*
 * Listener whose dispatch and expiry both call tick; by default it has a zero interval, does not
 * repeat and does nothing on reset.
 */
package unnamed;

public interface TickListener extends BaseListener {
   default long getInterval() {
      int value = BoundsExpansion.zeroValue;
      return BoundsExpansion.zeroPacked;
   }

   default boolean isRepeating() {
      return false;
   }

   @Override
   default void onDispatch() {
      this.tick();
   }

   default void onExpired() {
      this.tick();
   }

   default void onReset() {
   }

   void tick();

   void onEvent(Ticker ticker, CoroutineStartMode mode, long bounds);
}
