/*
 * Executor that runs each task immediately on the calling thread, shared through one lazily
 * created instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
   public static volatile DirectExecutor instance;

   public static DirectExecutor getInstance() {
      if (instance != null) {
         return instance;
      }
      // Rechecked under the lock, so racing first calls create only one instance.
      synchronized (DirectExecutor.class) {
         if (instance == null) {
            instance = new DirectExecutor();
         }
      }
      return instance;
   }

   @Override
   public final void execute(Runnable runnable) {
      runnable.run();
   }
}
