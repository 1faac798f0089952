package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Node updates of a Layout emit (Updater.set). markUpdated is the step after the key hash, which
 * has no work in this composer: updates apply at once.
 */
public final class UpdateHelpers {
   private UpdateHelpers() {
   }

   public static void set(Function2 setter, Composer composer, Object value) {
      NodeUpdater.set(setter, composer, value);
   }

   public static void markUpdated(Composer composer) {
   }
}
