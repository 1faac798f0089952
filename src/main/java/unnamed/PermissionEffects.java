package unnamed;

import com.calvatec.lifedashboard.ui.ld.DashboardViewModel;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The dashboard shell: composes the screen of the route on top of the back stack, in a group keyed
 * by that route so that each route keeps its own state, with the navigator and the Health Connect
 * permission launcher provided to it. A route whose screen is not in this build shows nothing.
 */
public final class PermissionEffects {
    public static final CompositionLocal LOCAL_NAVIGATOR = CompositionLocals.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("No LDNavigator: this screen runs outside LDShell");
    });
    public static final CompositionLocal LOCAL_PERMISSION_LAUNCHER = CompositionLocals.staticCompositionLocalOf(() -> null);

    private PermissionEffects() {
    }

    public static void Launch(DashboardViewModel viewModel, ResultLauncher permissionLauncher, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-812400291);
        LDNavigator navigator = viewModel.navigator;
        Screen route = navigator.state().current();
        ProvidedValue[] provided = {LOCAL_NAVIGATOR.provides(navigator), LOCAL_PERMISSION_LAUNCHER.provides(permissionLauncher)};
        CompositionLocals.provide(provided, (pc, pf) -> {
            Composer inner = (Composer) pc;
            FoundationLayouts.box(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F), Alignments.TopStart, false, (Function3) (scope, bc, bf) -> {
                Composer box = (Composer) bc;
                // The screens of the routes are composed here, each in the group of its route; none
                // of them is in this build yet.
                box.startMovableGroup(-1068011584, route);
                box.endMovableGroup();
                return Unit.INSTANCE;
            }, inner, 0);
            return Unit.INSTANCE;
        }, c, 0);
        ScopeUpdateRecord scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = (rc, f) -> {
                Launch(viewModel, permissionLauncher, (Composer) rc, Composer.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
