/*
 * Composable content that draws a text button labelled with the try-again string and runs the
 * stored onClick when pressed, skipping when nothing changed.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The try-again button of a notice (moved here from ComposableSwitchLambda, where R8 had merged it
 * as kind 6): a text button with the try-again label that runs the stored action.
 */
public final class TryAgainButton implements Function2 {
   /**
    * This holds the click action passed to the constructor, whatever the field name suggests.
    */
   public final Function0 getValue;

   public TryAgainButton(Function0 onClick) {
      this.getValue = onClick;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      Composer composer = (Composer)first;
      int changed = (Integer)second;
      // Emits the button unless the flags mark no change and the composer allows skipping.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         ButtonComposables.TextButton(StringResources.stringResource(R.string.ld_try_again, composer), null, this.getValue, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return unit;
   }
}
