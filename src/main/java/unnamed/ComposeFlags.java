/*
 * Two thin wrappers over Composer.updateChangedFlags, and one restartable composable, showText,
 * that draws its text with every style argument left to its default.
 */
package unnamed;

import kotlin.Unit;

/**
 * Composer flag helpers and a composable that shows one text (an R8-merged holder; the text
 * composable's code is not in the source, AboutSection's restart kind 6 reaches it). The text is
 * drawn as plain Text.
 */
public final class ComposeFlags {
   private ComposeFlags() {
   }

   public static int updateChangedFlags(int flags) {
      return Composer.updateChangedFlags(flags);
   }

   /** A restart's changed flags (updateChangedFlags of the kept flags with the force bit). */
   public static int forceUpdate(int flags) {
      return Composer.updateChangedFlags(flags);
   }

   public static void showText(String text, Composer composer, int changed) {
      Composer c = composer.startRestartGroup(733473390);
      // The value is 4 when text differs from the last composition and 2 otherwise, ORed with the
      // caller's bits.
      int dirty = (c.changed(text) ? 4 : 2) | changed;
      if (c.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         // dirty & 0xe passes on only the text parameter's change bits.
         TextHelpers.text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, dirty & 0xe, 0, 262142);
      } else {
         c.skipToGroupEnd();
      }
      ScopeUpdateRecord scope = c.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = (rc, f) -> {
            // A rerun forces execution by setting bit 1 on the saved flags.
            showText(text, (Composer) rc, Composer.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         };
      }
   }
}
