/*
 * Draws the battery hint's row of text buttons, in this order: fix, the maker's own screen, help,
 * dismiss. Each button's callback is kept in the composer's remembered slots and rebuilt only when
 * what it captures changes. The slots are read in call order, so the buttons must stay in this
 * sequence.
 */
package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The battery hint's buttons, moved here from ComposeDispatchLambda (kind 18): fix (ask to be left
 * out of battery optimisation), the maker's own screen when the phone's maker has one, help, and
 * dismiss. first is the context, second the maker's settings or null, third the hint's model.
 */
public final class BatteryHintButtons implements Function2 {
    /**
     * The three fields are typed Object and cast in invoke. A value of the wrong type fails with
     * ClassCastException during composition.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BatteryHintButtons(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object empty = Composer.Empty;
        Context context = (Context) this.first;
        OemBatterySettings hint = (OemBatterySettings) this.second;
        BatteryHintModel model = (BatteryHintModel) this.third;
        Composer composer = (Composer) arg1;
        // The caller's changed flags. BatteryHintCard passes 0, which gives dirty & 3 != 2, so the
        // body runs.
        int intValue = (Integer) arg2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            String fixText = StringResources.stringResource(R.string.battery_hint_fix, composer);
            boolean changedContext = composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            // The fix callback is created on the first composition, when the slot is empty, and
            // again only when the Context is a different instance; otherwise the same object is
            // reused.
            if (changedContext || remembered == empty) {
                remembered = new DashboardActions(context, (byte) 4);
                composer.updateRememberedValue(remembered);
            }
            ButtonComposables.TextButton(fixText, null, (Function0) remembered, composer, 0);
            // The extra hint button shows only when a hint is given; the two group
            // keys keep slots stable when it comes or goes.
            if (hint != null) {
                composer.startGroup(-416601494);
                String hintText = StringResources.stringResource(hint.getLabel(), composer);
                boolean changedContext1 = composer.changedInstance(context);
                Object remembered2 = composer.rememberedValue();
                if (changedContext1 || remembered2 == empty) {
                    // This callback is rebuilt only when the context changes, not the
                    // hint; a new hint with the same context keeps the old callback.
                    remembered2 = new OemSettingsOpener(context, hint);
                    composer.updateRememberedValue(remembered2);
                }
                ButtonComposables.TextButton(hintText, null, (Function0) remembered2, composer, 0);
                composer.end(false);
            } else {
                composer.startGroup(-416505394);
                composer.end(false);
            }
            // The help button follows the same remember rule as fix, keyed on the context, with
            // DashboardActions kind 5 instead of 4.
            String helpText = StringResources.stringResource(R.string.battery_hint_help, composer);
            boolean changedContext1 = composer.changedInstance(context);
            Object remembered3 = composer.rememberedValue();
            if (changedContext1 || remembered3 == empty) {
                remembered3 = new DashboardActions(context, (byte) 5);
                composer.updateRememberedValue(remembered3);
            }
            ButtonComposables.TextButton(helpText, null, (Function0) remembered3, composer, 0);
            String dismissText = StringResources.stringResource(R.string.battery_hint_dismiss, composer);
            // The dismiss callback is keyed on the model through changed, not on the context.
            boolean changedModel = composer.changed(model);
            Object remembered4 = composer.rememberedValue();
            if (changedModel || remembered4 == empty) {
                // Bound to model.dismiss, and rebuilt only when the model changes.
                remembered4 = new BatteryHintDismiss(model);
                composer.updateRememberedValue(remembered4);
            }
            ButtonComposables.TextButton(dismissText, null, (Function0) remembered4, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
