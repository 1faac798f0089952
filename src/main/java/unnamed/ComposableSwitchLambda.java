/*
 * One two-argument callback class whose kind byte picks which small composable to emit, most of
 * them a button or icon wired to the stored action; kind 7 is a completion handler instead. Every
 * composable kind applies the same skip check to the changed flags before emitting.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

public final class ComposableSwitchLambda implements ArgsFunction {
   /**
    * Fixed at construction; values outside 1 to 9 reach the default branch, which renders the same
    * try-again button as kind 1.
    */
   public final byte getResult;
   /**
    * Passed as the click handler, or run on completion for kind 7.
    */
   public final up1 getValue;

   public ComposableSwitchLambda(up1 onClick, byte kind) {
      this.getResult = kind;
      this.getValue = onClick;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      ng5 unit = ng5.a;
      switch (this.getResult) {
         // Kind 0 (the licence dialog's confirm button) moved to LicenceDialogButton.
         case 1: {
            ds1 composer = (ds1)first;
            int changed = (Integer)second;
            // Passes the low bit of changed and whether its two low bits differ from 2; e.g.
            // changed 2 gives false and changed 3 gives true. When N returns false, Q is called
            // and nothing is emitted.
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               SyncStrings.h(pj5.C(R.string.ld_try_again, composer), null, this.getValue, composer, 0);
            } else {
               composer.Q();
            }
            return unit;
         }
         case 2:
            // Kind 2 (the restore summary's dismiss button) moved to SummaryDismissButton.
            return new SummaryDismissButton(this.getValue).invoke(first, second);
         case 3: {
            ds1 composer = (ds1)first;
            int changed = (Integer)second;
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               // Kinds 3, 4 and 9 share this call shape and constants; only the content argument
               // differs.
               cu.l(
                  this.getValue, null, false, null, null, null, LifeDashboardUi.b, composer, 805306368, 510
               );
            } else {
               composer.Q();
            }
            return unit;
         }
         case 4: {
            ds1 composer = (ds1)first;
            int changed = (Integer)second;
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               cu.l(
                  this.getValue, null, false, null, null, null, LifeDashboardUi.c, composer, 805306368, 510
               );
            } else {
               composer.Q();
            }
            return unit;
         }
         case 5:
            // Kind 5 (a dialog's close button) moved to CloseButton.
            return new CloseButton(this.getValue).invoke(first, second);
         case 6:
            // Kind 6 (the try-again button of the MQTT form's notice) moved to TryAgainButton.
            return new TryAgainButton(this.getValue).invoke(first, second);
         case 7:
            // Runs the action only when no error was passed.
            if ((Throwable)second == null) {
               this.getValue.invoke();
            }
            return unit;
         case 8: {
            ds1 composer = (ds1)first;
            int changed = (Integer)second;
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               // Same shape as kind 1, but the label comes from screentime_allow.
               SyncStrings.h(pj5.C(R.string.screentime_allow, composer), null, this.getValue, composer, 0);
            } else {
               composer.Q();
            }
            return unit;
         }
         case 9: {
            ds1 composer = (ds1)first;
            int changed = (Integer)second;
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               cu.l(
                  this.getValue, null, false, null, null, null, ic3.f, composer, 805306368, 510
               );
            } else {
               composer.Q();
            }
            return unit;
         }
         default: {
            ds1 composer = (ds1)first;
            int changed = (Integer)second;
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               SyncStrings.h(pj5.C(R.string.ld_try_again, composer), null, this.getValue, composer, 0);
            } else {
               composer.Q();
            }
            return unit;
         }
      }
   }
}
