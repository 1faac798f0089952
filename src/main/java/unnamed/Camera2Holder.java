/*
 * Forwards progress queries to the current value of its progress source. createHolder wraps a
 * callback in a new Dispatcher and keeps it in pendingHolder, so each call replaces the previous
 * holder.
 */
package unnamed;

public final class Camera2Holder implements ProgressHolder {
   public Dispatcher pendingHolder;
   public ProgressSource source = DispatcherKeys.defaultProgressSource;

   @Override
   public final float getProgress() {
      return this.source.current().getProgress();
   }

   @Override
   public final float getMaxProgress() {
      return this.source.current().getMaxProgress();
   }

   public final Dispatcher createHolder(UnaryCallback callback) {
      Dispatcher holder = new Dispatcher((byte) 0, false);
      holder.payload = callback;
      this.pendingHolder = holder;
      return holder;
   }
}
