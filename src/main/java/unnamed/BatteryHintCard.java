/*
 * Draws the battery hint card until it is dismissed. The hint text sits above the row from
 * BatteryHintButtons. Dismissing through the model flips its state and recomposes this into an
 * empty group.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The battery hint (its code is not in the source; written around its buttons, BatteryHintButtons):
 * until dismissed, a card telling that battery optimisation can stop background deliveries, with
 * the buttons, the maker's own one for the phone's maker (Build.MANUFACTURER).
 */
public final class BatteryHintCard {
    private BatteryHintCard() {
    }

    public static void show(BatteryHintModel model, Composer composer, int changed) {
        composer.startRestartGroup(-1503285911);
        // The flag is 4 when the model changed and 2 when not, so an unchanged model with no
        // forced bit may be skipped.
        int dirty = changed | (composer.changed(model) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Reading the dismissed state here makes a later true value recompose this call into
            // the empty branch.
            if (!((Boolean) model.dismissed.getValue()).booleanValue()) {
                composer.startGroup(-1503285800);
                Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
                // This gives null for makers without their own screens; the buttons then leave out
                // the extra one.
                OemBatterySettings hint = OemBatterySettings.Companion.forManufacturer(Build.MANUFACTURER);
                String text = StringResources.stringResource(R.string.battery_hint_text, composer);
                Cards.card(Paddings.padding(EmptyModifier.INSTANCE, 0.0F, 16.0F, 0.0F, 0.0F), 0.0F, (Function2) (c, f) -> {
                    LazyFactory.sectionText(text, Paddings.padding(EmptyModifier.INSTANCE, 12.0F, 12.0F), 0L, 0.0F, null, (Composer) c, 0, 4);
                    // The buttons are invoked directly inside the card content with flags 0, so
                    // they always run their body.
                    new BatteryHintButtons(context, hint, model).invoke(c, 0);
                    return Unit.INSTANCE;
                }, composer, 0, 0);
                composer.end(false);
            } else {
                composer.startGroup(-1503285700);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart path calls show again with the same model, forcing it through changed |
            // 1.
            scope.updateBlock = (c, f) -> {
                show(model, (Composer) c, Composer.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
