package unnamed;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class DashboardUi2 {
    /**
     * The onboarding wizard's first step: where the data goes. With a pairing handed over (its
     * webhook already written as a destination), its name shows with a "use" action; using it or
     * skipping records that onboarding has been completed (onCompleted) and leaves the wizard
     * (onFinished).
     */
    public static void OnboardingScreen(Function0 onFinished, Function0 onCompleted, WizardPairing pairing, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-1902244518);
        ColorPalette colors = (ColorPalette) c.consume(ThemeLocals.LOCAL_COLORS);
        String title = StringResources.stringResource(R.string.onboarding_destination_title, c);
        String skip = StringResources.stringResource(R.string.onboarding_skip_destination, c);
        String use = StringResources.stringResource(R.string.ld_onboarding_use, c);
        Function0 onDone = () -> {
            onCompleted.invoke();
            onFinished.invoke();
            return Unit.INSTANCE;
        };
        Modifier page = Paddings.padding(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F), 24.0F);
        FoundationLayouts.column(page, Arrangements.spacedBy(16.0F), Alignments.Start, (Function3) (scope, cc, cf) -> {
            Composer column = (Composer) cc;
            TextHelpers.text(title, null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, column, 0, 0, 131066);
            if (pairing != null) {
                TextHelpers.text(pairing.link.displayName(), null, colors.accentTextSoft, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, column, 0, 0, 131066);
                choice(use, onDone, colors.text, column);
            }
            choice(skip, onDone, colors.text, column);
            return Unit.INSTANCE;
        }, c, 0);
        ScopeUpdateRecord scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (rc, f) -> {
                OnboardingScreen(onFinished, onCompleted, pairing, (Composer) rc, Composer.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }

    private static void choice(String label, Function0 onClick, long color, Composer composer) {
        Modifier row = Paddings.padding(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F).then(new ClickableElement(null, null, true, true, null, null, onClick)), 0.0F, 12.0F);
        FoundationLayouts.box(row, Alignments.CenterStart, false, (Function3) (bs, bc, bf) -> {
            TextHelpers.text(label, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.body, (Composer) bc, 0, 0, 131066);
            return Unit.INSTANCE;
        }, composer, 0);
    }

    // The int in the high 32 bits of a long, the low bits zero.
    public static long packHighBits(int value) {
        return ((long) value) << 32;
    }
}
