/*
 * Renders the confirm button as a text button, or skips its group when the composer has nothing to
 * redo. The button runs the Function0 given to the constructor, and its content is always
 * CLOSE_LABEL. CLOSE_LABEL is one composable lambda instance, created when the class loads and
 * shared by every instance of this class.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The confirm button of the licence dialog (moved here from ComposableSwitchLambda, where R8 had
 * merged it as kind 0): a text button that runs the stored action. Its label is a static lambda
 * whose code is not in the source; it is written as the Close label that the app's other close
 * buttons show (ComposableSwitchLambda kind 5).
 */
public final class LicenceDialogButton implements Function2 {
   /** The button's label. */
   public static final Function3 CLOSE_LABEL = ComposableLambdas.composableLambdaInstance(-1613454851, false, (Function3) (scope, c, f) -> {
      Composer composer = (Composer) c;
      int changed = (Integer) f;
      // When the flag bits under mask 17 equal 16 and the composer is skipping, the label's group
      // is skipped instead of the text being drawn again.
      if ((changed & 17) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         TextHelpers.text(StringResources.stringResource(R.string.common_close, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
      }
      return Unit.INSTANCE;
   });

   /**
    * Despite its name this holds the onClick passed to the constructor; this class only hands it
    * to the text button and never calls it itself.
    */
   public final Function0 getValue;

   public LicenceDialogButton(Function0 onClick) {
      this.getValue = onClick;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      Composer composer = (Composer)first;
      int changed = (Integer)second;
      // Bit 0 of changed is passed through, and the second argument is false only when the
      // low two bits equal 2; when shouldRender returns false, the group is skipped instead of
      // emitting anything.
      if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
         // The stored action goes first.
         TextButtons.textButton(
            this.getValue, null, false, null, null, null, CLOSE_LABEL, composer, 805306368, 510
         );
      } else {
         composer.skipGroup();
      }
      return unit;
   }
}
