/*
 * Composable content for one of two small ghost-style text buttons, chosen by variant. Variant 0
 * shows the common_add label and checks labelSource's addInput; any other variant shows the
 * ld_onboarding_use label and checks hostName. The button's enabled argument is true only when
 * that text is not blank. The stored Function0 is handed to textButton as its callback.
 */
package unnamed;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class OnboardingButtonContent implements Function2 {
    public final OnboardingState labelSource;
    public final Function0 modifier;
    public final byte variant;

    public OnboardingButtonContent(OnboardingState labelSource, Function0 callback, byte b) {
        this.variant = b;
        this.labelSource = labelSource;
        this.modifier = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        OnboardingState state = this.labelSource;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Flags of 2 give shouldRun(0, false). Whenever shouldRun returns false, nothing
                // is drawn and the composer skips this group.
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // isBlank treats whitespace-only text as blank, so input of only spaces passes
                    // false for this argument.
                    FutureUtils.textButton(StringResources.stringResource(R.string.common_add, composer), null, ButtonStyle.Ghost, ButtonSize.Small, false, !StringsKt.isBlank(state.addInput()), false, this.modifier, composer, 28032, 162);
                } else {
                    composer.skip();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldRun(intValue2 & 1, (intValue2 & 3) != 2)) {
                    FutureUtils.textButton(StringResources.stringResource(R.string.ld_onboarding_use, composer2), null, ButtonStyle.Ghost, ButtonSize.Small, false, !StringsKt.isBlank(state.hostName()), false, this.modifier, composer2, 28032, 162);
                } else {
                    composer2.skip();
                }
                return unit;
        }
    }
}
