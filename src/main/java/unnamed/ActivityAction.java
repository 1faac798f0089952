/*
 * Hands back one of three objects from the activity, picked by the kind byte: the ViewModelStore
 * read through storeHolder, the default factory, or the default creation extras.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

import com.calvatec.lifedashboard.MainActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityAction implements Function0 {
   public final byte kind;
   public final MainActivity activity;

   public ActivityAction(MainActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      BaseActivity host = this.activity;
      // Kind 0 gives the store and kind 1 gives the factory. Every other value, not just 2, falls
      // through to the extras.
      switch (kind) {
         case 0:
            return (ViewModelStore)host.storeHolder.getValue();
         case 1:
            return host.getDefaultFactory();
         default:
            return host.getDefaultExtras();
      }
   }
}
