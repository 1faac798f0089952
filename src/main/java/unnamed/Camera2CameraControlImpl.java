/*
 * Tracks the futures of camera control option updates. applyOptions takes the current options
 * under storeLock, then under futureLock either hands them to a condition tagged with the new
 * future's hash or keeps the future as pending. onCaptureSessionEnd releases the active future,
 * and any pending one, once a session carries a tag equal to the active future's hash. Two
 * separate locks guard the option store and the two future slots.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class Camera2CameraControlImpl implements CameraControlApi {
   public OptionStore optionsStore;
   public final Object storeLock;
   public final Object futureLock;
   public WorkAction activeFuture;
   public WorkAction pendingFuture;

   public Camera2CameraControlImpl() {
      this.storeLock = new Object();
      this.futureLock = new Object();
      this.optionsStore = new OptionStore((byte) 0);
   }

   @Override
   public final void onCaptureSessionEnd(CameraSession session, long frameNumber, Callback callback) {
      synchronized (this.futureLock) {
         WorkAction active = this.activeFuture;
         if (active != null) {
            // The active future's hash is boxed to an Integer so it can be compared with the tag
            // value read from the session's options. It is the same value applyOptions hands to
            // its condition.
            Integer tag = active.hashCode();
            Object sessionTag = ((CaptureOptions) session.get(CaptureKeys.OPTIONS, CaptureOptions.EMPTY))
               .values
               .get("Camera2CameraControl.tag");
            // Only a matching session clears the slots. This method releases a pending future only
            // together with an active one, never on its own.
            if (ConditionUtils.areEqual(sessionTag, tag)) {
               active.release(null);
               this.activeFuture = null;
               WorkAction pending = this.pendingFuture;
               if (pending != null) {
                  pending.release(null);
                  this.pendingFuture = null;
               }
            }
         }
      }
   }

   public final WorkAction applyOptions(CaptureCondition condition, boolean replace) {
      WorkAction future = new WorkAction();
      Query options;
      synchronized (this.storeLock) {
         options = this.optionsStore.current();
      }

      synchronized (this.futureLock) {
         // A non-null condition makes the new future the active one. With replace, the previous
         // active future fails with OptionUpdateException; otherwise propagateTo links the new
         // future and the previous one.
         if (condition != null) {
            WorkAction previous = this.activeFuture;
            if (replace) {
               if (previous != null) {
                  previous.setException(new OptionUpdateException("Camera2CameraControl was updated with new options."));
               }
            } else if (previous != null) {
               CheckUtils.propagateTo(future, previous);
            }

            this.activeFuture = future;
            Map tags = Collections.singletonMap("Camera2CameraControl.tag", future.hashCode());
            condition.accept(options, tags);
         } else {
            // Without a condition, the update only replaces the pending future and fails any
            // earlier pending one. Nothing is sent and the active slot is left untouched.
            WorkAction previous = this.pendingFuture;
            if (previous != null) {
               previous.setException(new OptionUpdateException("Camera2CameraControl was updated with new options."));
            }

            this.pendingFuture = future;
         }
      }

      return future;
   }
}
