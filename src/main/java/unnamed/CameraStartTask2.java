/*
 * A Runnable that forwards its six stored values to PairUpdater.apply, so that one call can be
 * handed to an executor.
 */
package unnamed;

import java.util.Map;

/**
 * The kind 0 form of CameraStartTask, moved here unchanged: it applies a slot pair update. No code
 * constructs it.
 */
public final class CameraStartTask2 implements Runnable {
   /**
    * The only constructor sets 0, so run always takes case 0.
    */
   public final byte kind;
   public final Object owner;
   public final Object selector;
   public final Object subject;
   public final Object dependency;
   public final Object state;
   public final Object extra;

   public CameraStartTask2(PairUpdater updater, UpdateSlot first, UpdateSlot second, SlotValue oldValue, SlotValue newValue, Map.Entry entry) {
      this.kind = 0;
      this.owner = updater;
      this.selector = first;
      this.subject = second;
      this.dependency = oldValue;
      this.state = newValue;
      this.extra = entry;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            ((PairUpdater)this.owner).apply((UpdateSlot)this.selector, (UpdateSlot)this.subject, (SlotValue)this.dependency, (SlotValue)this.state, (Map.Entry)this.extra);
            return;
      }
   }
}
