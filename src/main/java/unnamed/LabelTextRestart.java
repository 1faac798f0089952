/*
 * Recompose callback that redraws the stored text through BackupScreens.labelText, using the
 * composer it is handed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart of BackupScreens.labelText (moved here from AboutSection, where R8 had merged it as
 * kind 4). As there, the restart forces the text to compose again.
 */
public final class LabelTextRestart implements Function2 {
   public final String text;

   public LabelTextRestart(String text, int mask) {
      this.text = text;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer = (Composer) first;
      // Flags come from forceUpdate(1) on every call, whatever the caller passes.
      BackupScreens.labelText(text, composer, ComposeFlags.forceUpdate(1));
      return Unit.INSTANCE;
   }
}
