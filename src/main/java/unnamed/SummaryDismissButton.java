/*
 * Content block for a dialog button: it draws a text button that runs the stored action, or skips
 * when the composer allows.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restore summary's dismiss button (moved here from ComposableSwitchLambda, where R8 had merged
 * it as kind 2): a text button with the cancel label that runs the stored action.
 */
public final class SummaryDismissButton implements Function2 {
   public final Function0 getValue;

   public SummaryDismissButton(Function0 onClick) {
      this.getValue = onClick;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      Composer composer = (Composer)first;
      int changed = (Integer)second;
      // (changed & 3) != 2 is false only when the low two bits are 2, as with changed 2 or 6. Then
      // only the low bit, which is clear in both, can still force the button to be drawn.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         TextButtons.textButton(
            this.getValue, null, false, null, null, null, BackupDialogLabels.CANCEL, composer, 805306368, 510
         );
      } else {
         composer.skipCurrent();
      }
      return unit;
   }
}
