/*
 * Draws the app filter section inside a column. It shows a title, a segmented choice among the
 * three filter modes, a description of the current mode and a warning about history. For any mode
 * other than ALL, it also shows a picker over the installed apps. Mode changes, app toggles and
 * usage access requests reach the view model through method references remembered per view model
 * instance. The stored filter supplies the mode and the chosen packages, and the section state
 * supplies the app choices and the usage access flag.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.AppFilterMode;
import com.calvatec.lifedashboard.R;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The app filter of the screen time apps screen, moved here from ScreenContent (kind 4, where R8
 * had merged it with other bodies): the mode (all apps, all but the chosen ones, only the chosen
 * ones) with its description, and, unless every app counts, the app picker. primary is the stored
 * AppFilter, secondary the section's view model, tertiary its state.
 */
public final class ScreenTimeAppsContent implements Function3 {
    /**
     * The fields are stored untyped. invoke casts primary to AppFilter, secondary to
     * SyncSettingsHost and tertiary to MutableState, so a value of another type fails there with a
     * ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ScreenTimeAppsContent(Object primaryObject, Object secondaryObject, Object tertiaryObject) {
        this.primary = primaryObject;
        this.secondary = secondaryObject;
        this.tertiary = tertiaryObject;
    }

    @Override
    public final Object invoke(Object firstObject, Object secondObject, Object thirdObject) {
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Object empty = Composer.Empty;
        Unit unit = Unit.INSTANCE;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
                {
                    AppFilter appFilter = (AppFilter) primary;
                    // apps is the set of selected packages. The app picker reads it directly.
                    Set rememberedState = appFilter.apps;
                    SyncSettingsHost vm = (SyncSettingsHost) secondary;
                    State currentScreen = (MutableState) tertiary;
                    Object inputScope = firstObject;
                    Composer composer = (Composer) secondObject;
                    int changed = (Integer) thirdObject;
                    // getClass here only makes a null scope throw a NullPointerException; its
                    // result is never used.
                    inputScope.getClass();
                    // When N returns false, the whole section is skipped and Q is called instead.
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        LazyFactory.sectionTitle(StringResources.stringResource(R.string.screentime_apps_title, composer), null, composer, 0);
                        UiComponents.HeightSpacer(12.0F, composer, 6);
                        // filterMode is read once and drives the segment selection, the
                        // description and the empty allowlist check. The later branch test reads
                        // appFilter.mode again, which is the same field of the same object.
                        AppFilterMode filterMode = appFilter.mode;
                        AppFilterMode allowlist;
                        AppFilterMode all;
                        // The order of this list sets the order of the segments. Entries are ALL,
                        // BLOCKLIST and ALLOWLIST, labeled "all", "except" and "only".
                        List options = CollectionsKt.listOf(new LabeledOption[]{
                                new LabeledOption(all = AppFilterMode.ALL, StringResources.stringResource(R.string.screentime_apps_mode_all, composer)),
                                new LabeledOption(AppFilterMode.BLOCKLIST, StringResources.stringResource(R.string.screentime_apps_mode_except, composer)),
                                new LabeledOption(allowlist = AppFilterMode.ALLOWLIST, StringResources.stringResource(R.string.screentime_apps_mode_only, composer))});
                        // The setter reference is cached per vm instance. A new vm produces a new
                        // reference on the next composition.
                        boolean vmChanged = composer.h(vm);
                        Object rememberedMode = composer.K();
                        if (vmChanged || rememberedMode == empty) {
                            // Built from vm, its class and the name setAppFilterMode. It is stored
                            // with i0 and reused for as long as h(vm) is false and K returns a
                            // stored value.
                            AppFilterActions setMode = new AppFilterActions(1, vm, SyncSettingsHost.class, "setAppFilterMode",
                                    "setAppFilterMode(Lcom/devuser/lifedashboard/AppFilterMode;)V", 0, (byte) 24);
                            composer.i0(setMode);
                            rememberedMode = setMode;
                        }
                        // The selector receives the current mode, the ordered options and the
                        // remembered setter. The same title resource shown above the selector is
                        // passed to it again.
                        OptionSelector.show(filterMode, options, (Function1) rememberedMode, null,
                                StringResources.stringResource(R.string.screentime_apps_title, composer), composer, 0, 8);
                        int descriptionRes;
                        // An unknown mode returns null from invoke before the rest of the section
                        // is drawn.
                        switch (filterMode) {
                            case ALL:
                                descriptionRes = R.string.ld_screen_apps_description_all;
                                break;
                            case BLOCKLIST:
                                descriptionRes = R.string.ld_screen_apps_description_except;
                                break;
                            case ALLOWLIST:
                                descriptionRes = R.string.ld_screen_apps_description_only;
                                break;
                            default:
                                UnreachableUtils.noWhenBranchMatched();
                                return null;
                        }
                        LazyFactory.sectionText(StringResources.stringResource(descriptionRes, composer), null, 0L, 10.0F, null, composer, 3072, 22);
                        // The history warning shows for every mode, in the palette's warning color
                        // at the small size.
                        LazyFactory.sectionText(StringResources.stringResource(R.string.ld_screen_apps_history_warning, composer), null,
                                ((ColorPalette) composer.j(ThemeLocals.LOCAL_COLORS)).warning, 0.0F, TextSize.Small, composer, 24576, 10);
                        // The app picker and hint appear only when the filter is not ALL. The ALL
                        // branch still opens and closes an empty group to keep the structure.
                        if (appFilter.mode != all) {
                            composer.X(-1454956619);
                            // Warns only for an empty allowlist. An empty blocklist is allowed
                            // without a warning.
                            if (filterMode == allowlist && rememberedState.isEmpty()) {
                                // Both branches call X with a distinct key and then p(false), so a
                                // matching pair of calls runs whether or not the warning appears.
                                composer.X(-1454878685);
                                String noneChosen = StringResources.stringResource(R.string.screentime_apps_none_chosen, composer);
                                LazyFactory.sectionText(noneChosen, modifier, ((ColorPalette) composer.j(ThemeLocals.LOCAL_COLORS)).warning, 0.0F, TextSize.Small, composer, 0, 8);
                                composer.p(false);
                            } else {
                                composer.X(-1454675914);
                                composer.p(false);
                            }
                            // A 10 dp gap between the mode text and the picker.
                            UiComponents.HeightSpacer(10.0F, composer, 6);
                            // The screen state is read twice, so the two values can come from
                            // different snapshots if the state changes in between.
                            List installedApps = ((SyncSettingsState) currentScreen.getValue()).appChoices;
                            boolean hasUsageAccess = ((SyncSettingsState) currentScreen.getValue()).hasUsageAccess;
                            // Each of the remembered references is preceded by h(vm) and K, in the
                            // same order, on every pass where the picker shows.
                            boolean requestVmChanged = composer.h(vm);
                            Object rememberedRequest = composer.K();
                            if (requestVmChanged || rememberedRequest == empty) {
                                MethodReference requestAccess = new MethodReference(0, vm, SyncSettingsHost.class, "requestUsageAccess", "requestUsageAccess()V", 0,
                                        (byte) 9);
                                composer.i0(requestAccess);
                                rememberedRequest = requestAccess;
                            }
                            Function0 onRequestAccess = (Function0) rememberedRequest;
                            boolean toggleVmChanged = composer.h(vm);
                            Object rememberedToggle = composer.K();
                            if (toggleVmChanged || rememberedToggle == empty) {
                                // Per its descriptor, toggleFilteredApp takes a single String
                                // argument.
                                AppFilterActions toggleApp = new AppFilterActions(1, vm, SyncSettingsHost.class, "toggleFilteredApp",
                                        "toggleFilteredApp(Ljava/lang/String;)V", 0, (byte) 25);
                                composer.i0(toggleApp);
                                rememberedToggle = toggleApp;
                            }
                            // The picker receives the app choices, the selected package set, the
                            // access flag and both handlers. The selection comes from the stored
                            // filter, not from the section state.
                            AppPicker.show(installedApps, rememberedState, hasUsageAccess, onRequestAccess, (Function1) rememberedToggle, composer, 0);
                            composer.p(false);
                        } else {
                            composer.X(-1454494378);
                            composer.p(false);
                        }
                    } else {
                        composer.Q();
                    }
                    // Returns Unit after drawing or skipping; only an unmatched mode returns null.
                    return unit;
                }
    }
}
