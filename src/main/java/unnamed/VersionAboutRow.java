package unnamed;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutHome;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The screen time more screen's About row, moved here from LdComposableLambda (kind 8; the rest of
 * that merged class does not build yet): About, with the app's version, opening the About home.
 * first is the version, second the navigator.
 */
public final class VersionAboutRow implements Function2 {
    public final Object first;
    public final Object second;

    public VersionAboutRow(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit localUnit = Unit.INSTANCE;
                {
                    String version = (String) first;
                    LDNavigator controller = (LDNavigator) second;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        String title = StringResources.stringResource(R.string.main_about, composer);
                        // TextStyles.displayText, which the source formats the version with, is
                        // not in it: the version shows as the package gives it.
                        String text = version;
                        boolean controllerChanged = composer.changed(controller);
                        Object remembered = composer.rememberedValue();
                        // composer.changed compares by equality here, unlike changedInstance used
                        // for the stores.
                        if (controllerChanged || remembered == Composer.Empty) {
                            // ActionLambda kind 29 (missing from the source): opens the About home,
                            // as the More screen's About row does.
                            remembered = (Function0) () -> {
                                controller.navigate(LDRoute$AboutHome.INSTANCE);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(remembered);
                        }
                        SettingsRows.navigationRow(title, null, null, text, 0L, false, false, false, (Function0) remembered, null, composer, 0, 758);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return localUnit;
                }
    }
}
