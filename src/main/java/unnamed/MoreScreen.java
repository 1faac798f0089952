/*
 * Composes the More screen as a restartable group. It reads the activity and the navigator from
 * composition locals and lays the body out in a full-size, vertically scrolling column padded by
 * 16. It then registers itself to be re-run with the same flags.
 */
package unnamed;


import com.calvatec.lifedashboard.MainActivity;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import kotlin.Unit;

/**
 * The More screen (the route more; its code is not in the source, written from MoreScreenBody,
 * which it shows): the body in a scrolling padded column, with the activity that keeps the theme
 * mode and the navigator of the dashboard shell. The advanced and notifications rows show no
 * current value here: the settings they would read come with the settings store, which is not in
 * this build.
 */
public final class MoreScreen {
    private MoreScreen() {
    }

    public static void show(Composer composer, int changed) {
        composer.startRestartGroup(-1095812449);
        // Unlike the bodies, this check uses the whole flags value: any non-zero changed passes
        // true as the second argument.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            // The cast assumes the local context is a MainActivity; any other context throws
            // ClassCastException here.
            MainActivity activity = (MainActivity) composer.consume(AndroidLocals.LOCAL_CONTEXT);
            LDNavigator navigator = (LDNavigator) composer.consume(PermissionEffects.LOCAL_NAVIGATOR);
            Modifier area = Paddings.padding(ScrollModifiers.verticalScroll(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F), ScrollState.remember(composer), true, false), 16.0F, 16.0F);
            FoundationLayouts.column(area, Arrangements.TOP, Alignments.Start, new MoreScreenBody(activity, null, navigator, null), composer, 0);
        } else {
            composer.skipCurrent();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        // endRestartGroup may return no scope, and in that case nothing is registered for a
        // restart.
        if (scope != null) {
            scope.updateBlock = (c, f) -> {
                show((Composer) c, Composer.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
