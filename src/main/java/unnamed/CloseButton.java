/*
 * A composable lambda that, unless the composer can skip it, draws one text button labelled with
 * the common close string and wired to the stored action.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A dialog's close button (moved here from ComposableSwitchLambda, where R8 had merged it as kind
 * 5): a text button with the close label that runs the stored action.
 */
public final class CloseButton implements Function2 {
   /**
    * The action run on a tap, fixed at construction.
    */
   public final Function0 getValue;

   public CloseButton(Function0 onClick) {
      this.getValue = onClick;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      Composer composer = (Composer)first;
      int changed = (Integer)second;
      // Runs unless the low two bits are exactly 2, which is the caller's mark that nothing has
      // changed since the last composition.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         ButtonComposables.TextButton(StringResources.stringResource(R.string.common_close, composer), null, this.getValue, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return unit;
   }
}
