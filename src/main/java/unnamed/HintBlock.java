/*
 * Composes one text with default styling inside its own restart group. It skips the body when text
 * is unchanged and the caller does not force it. It registers itself to re-run with the same text
 * on restart.
 */
package unnamed;

import kotlin.Unit;

/**
 * A composable that shows one text (its code is not in the source; AboutSection's restart kind
 * reaches it). Drawn as plain Text.
 */
public final class HintBlock {
   private HintBlock() {
   }

   public static void show(String text, Composer composer, int changed) {
      Composer c = composer.startRestartGroup(702681109);
      // 4 marks text as changed since the last composition and 2 as the same. The caller's bits
      // are merged in.
      int dirty = (c.changed(text) ? 4 : 2) | changed;
      // Runs the body unless the low two dirty bits say nothing changed and the lowest bit does
      // not force execution.
      if (c.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         // Only the text's own bits (mask 0xe) are forwarded to the Text call.
         TextHelpers.text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, c, dirty & 0xe, 0, 262142);
      } else {
         c.skipToGroupEnd();
      }
      ScopeUpdateRecord scope = c.endRestartGroup();
      if (scope != null) {
         // Stored by the runtime and invoked on recomposition. Setting bit 1 forces the replay to
         // execute.
         scope.updateBlock = (rc, f) -> {
            show(text, (Composer) rc, Composer.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         };
      }
   }
}
