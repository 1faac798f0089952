package unnamed;

public final class GuardedListener {
   public final OwnerRef owner;
   public final Listener listener;

   public GuardedListener(OwnerRef owner, Listener listener) {
      this.owner = owner;
      this.listener = listener;
   }

   /**
    * A wrapper no longer held by the owner ignores the change, so replaced listeners stay silent.
    */
   public final void dispatch(ConfigHolder oldValue, ConfigHolder newValue) {
      // only the listener currently registered with the owner is notified
      if (CoreUtils.areEqual((GuardedListener)this.owner.current.get(), this)) {
         this.listener.onChanged(oldValue, newValue);
      }

   }
}
