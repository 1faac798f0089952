/*
 * Composes the dashboard shell for the view model's navigator. A launched effect keyed by the
 * settings store refreshes the store and then forwards every permission set from permissionFlow to
 * the launcher. Inside a provider of the navigator and the launcher, a full-size column holds a
 * box that fills the remaining height with the current route's screen. When the navigator reports
 * a current tab, the column also holds a row with one item per tab.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.DashboardViewModel;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The dashboard shell: composes the screen of the route on top of the back stack, in a group keyed
 * by that route so that each route keeps its own state, with the navigator and the Health Connect
 * permission launcher provided to it; under the first screen of a tab, the tab row; the health
 * section's permission requests go to that launcher.
 */
public final class PermissionEffects {
    /**
     * Reading this without a provider throws, so any screen composed outside Launch fails at once.
     */
    public static final CompositionLocal LOCAL_NAVIGATOR = CompositionLocals.staticCompositionLocalOf(() -> {
        throw new IllegalStateException("No LDNavigator: this screen runs outside LDShell");
    });
    /**
     * This defaults to null, so readers outside Launch must handle a missing launcher.
     */
    public static final CompositionLocal LOCAL_PERMISSION_LAUNCHER = CompositionLocals.staticCompositionLocalOf(() -> null);

    private PermissionEffects() {
    }

    public static void Launch(DashboardViewModel viewModel, ResultLauncher permissionLauncher, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(-812400291);
        LDNavigator navigator = viewModel.navigator;
        // The route is read anew on each run of Launch, so the box shows the navigator's current
        // entry.
        Screen route = navigator.state().current();
        // The health section reads the granted permissions, and its permission requests
        // (SettingsStore.permissionFlow) go to the launcher.
        SettingsStore store = ErrorConverter.rememberSettingsStore(c);
        Function2 requests = (scope, continuation) -> {
            // refresh runs before collection starts, so the state is current before the first
            // request is forwarded.
            store.refresh();
            return store.permissionFlow.collect((FlowCollector) (permissions, cc) -> {
                permissionLauncher.launch(permissions);
                return Unit.INSTANCE;
            }, (Continuation) continuation);
        };
        // The effect is keyed by store, so a different store instance restarts it.
        Effects.launchedEffect(requests, c, store);
        ProvidedValue[] provided = {LOCAL_NAVIGATOR.provides(navigator), LOCAL_PERMISSION_LAUNCHER.provides(permissionLauncher)};
        CompositionLocals.provide(provided, (pc, pf) -> {
            Composer inner = (Composer) pc;
            FoundationLayouts.column(SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, 1.0F), Arrangements.TOP, Alignments.Start, (Function3) (cs, cc, cf) -> {
                Composer column = (Composer) cc;
                FoundationLayouts.box(SizeModifiers.fillMaxWidth(ModifierDefaults.fillRemaining(), 1.0F), Alignments.TopStart, false, (Function3) (scope, bc, bf) -> {
                    Composer box = (Composer) bc;
                    // The screen of the route is composed in the group of its route.
                    box.startMovableGroup(-1068011584, route);
                    RouteScreens.show(route, box);
                    box.endMovableGroup();
                    return Unit.INSTANCE;
                }, column, 0);
                // Under the first screen of a tab, the tab row.
                column.startReplaceGroup(-1068011585);
                if (navigator.currentTab() != null) {
                    FoundationLayouts.row(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), Arrangements.START, Alignments.CenterVertically, (Function3) (rs, rc, rf) -> {
                        // There is one item per LDTab value, in declaration order, and choosing
                        // one calls selectTab with it.
                        for (LDTab tab : LDTab.values()) {
                            CommonControls.tabItem(tab, (Function1) selected -> {
                                navigator.selectTab((LDTab) selected);
                                return Unit.INSTANCE;
                            }, ModifierDefaults.fillRemaining(), (Composer) rc, 0);
                        }
                        return Unit.INSTANCE;
                    }, column, 0);
                }
                column.endReplaceGroup();
                return Unit.INSTANCE;
            }, inner, 0);
            return Unit.INSTANCE;
        }, c, 0);
        ScopeUpdateRecord scope = c.endRestartGroup();
        if (scope != null) {
            // Recomposition restarts Launch with the same arguments, with the lowest bit of
            // changed set.
            scope.updateBlock = (rc, f) -> {
                Launch(viewModel, permissionLauncher, (Composer) rc, Composer.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            };
        }
    }
}
