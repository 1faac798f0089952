/*
 * Composes the app picker inside a replace group and remembers the search text in a MutableState
 * made on first composition. Without usage access it shows an explanation and a button wired to
 * onRequestAccess. With access it draws the search field over that state, then one selectable chip
 * per record whose label or package contains the trimmed query, ignoring case. A chip is checked
 * when its package is in chosen, and tapping it passes the package to onToggle.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * The app picker of the screen time app filter (its code is not in the source; written from its
 * caller in ScreenTimeAppsContent): without usage access, the text that asks for it and the button
 * that opens its settings; with it, one chip per app the section knows (apps, AppUsageRecord),
 * checked while the app is in the chosen set; tapping a chip hands its package to onToggle. The
 * search field (AppSearchField) keeps the chips whose name or package holds its text.
 */
public final class AppPicker {
    private AppPicker() {
    }

    public static void show(List apps, Set chosen, boolean hasUsageAccess, Function0 onRequestAccess, Function1 onToggle, Composer composer, int changed) {
        composer.startReplaceGroup(-1187326449);
        Object remembered = composer.rememberedValue();
        // The search text lives in this group's slot, so it survives recomposition and both the
        // field and the filter below read the same state.
        if (remembered == Composer.Empty) {
            remembered = StateFactory.mutableStateOf("");
            composer.updateRememberedValue(remembered);
        }
        MutableState search = (MutableState) remembered;
        if (!hasUsageAccess) {
            LazyFactory.sectionText(StringResources.stringResource(R.string.ld_screen_no_access_body, composer), null, 0L, 0.0F, null, composer, 0, 30);
            UiComponents.HeightSpacer(8.0F, composer, 6);
            Buttons.primary(StringResources.stringResource(R.string.ld_screen_open_settings, composer), null, null, null, false, false, false, onRequestAccess, composer, 0, 46);
        } else {
            new AppSearchField(search).invoke(composer, Integer.valueOf(0));
            // Trimming keeps stray spaces from filtering out every app, e.g. " mail " still
            // matches a label "Mail Box".
            String query = ((String) search.getValue()).trim();
            for (Object item : apps) {
                AppUsageRecord app = (AppUsageRecord) item;
                if (!StringsKt.contains(app.label, query, true) && !StringsKt.contains(app.packageName, query, true)) {
                    continue;
                }
                // Each chip sits in a movable group keyed by its package, so when the query hides
                // or shows apps the remaining chips keep their own slots instead of taking a
                // neighbour's; records sharing a package share that key.
                composer.startMovableGroup(-1187326448, app.packageName);
                Function2 label = (c, f) -> {
                    TextHelpers.text(app.label, null, ((ColorPalette) ((Composer) c).consume(ThemeLocals.LOCAL_COLORS)).text, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.label, (Composer) c, 0, 0, 131068);
                    return Unit.INSTANCE;
                };
                Function0 onClick = () -> {
                    onToggle.invoke(app.packageName);
                    return Unit.INSTANCE;
                };
                Chips.SelectableChip(label, onClick, Paddings.padding(EmptyModifier.INSTANCE, 0.0F, 0.0F, 0.0F, 6.0F), chosen.contains(app.packageName) ? Chips.CHECK : null, false, null, null, composer, 0, 0);
                composer.endMovableGroup();
            }
        }
        composer.endReplaceGroup();
    }
}
