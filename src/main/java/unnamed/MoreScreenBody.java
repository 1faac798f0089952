/*
 * Lays out the More screen's content inside a column: a title, two cards built from
 * MoreSettingsRows and MoreRows, an appearance title with the theme selector, and a final About
 * card. Each card's content is wrapped by rememberLambda under its own key, and SectionAppear.item
 * gets the indices 0 to 3 in display order. The theme options are rebuilt on every run from the
 * theme mode entries. The setter that writes the chosen mode to the activity is remembered.
 */
package unnamed;

import com.calvatec.lifedashboard.MainActivity;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The More screen's body, moved here from ComposeLambda2 (kind 5, where R8 had merged it with
 * other bodies): the settings rows (advanced and notifications, showing their current values),
 * the data rows, the theme mode selector and the About row, each in its card.
 */
public final class MoreScreenBody implements Function3 {
    /**
     * These are held as Object and cast back in invoke: first the activity, second the advanced
     * value, third the navigator, fourth the notifications value.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MoreScreenBody(MainActivity activity, String advancedValue, LDNavigator navigator, String notificationsValue) {
        this.first = activity;
        this.second = advancedValue;
        this.third = navigator;
        this.fourth = notificationsValue;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Object emptySlot = Composer.Empty;
        Modifier modifierBase = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        MainActivity activity = (MainActivity) first;
        String advancedValue = (String) second;
        LDNavigator sync = (LDNavigator) third;
        String notificationsValue = (String) fourth;
        Composer composer = (Composer) arg2;
        int flags = (Integer) arg3;
        // This is false only when bit 0 is clear and bit 4 is set: flags 16 gives false and skips,
        // while 17 or 0 gives true.
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            LazyFactory.sectionTitle(StringResources.stringResource(R.string.ld_title_more, composer), null, composer, 0);
            UiComponents.HeightSpacer(12.0F, composer, 6);
            // The navigator, named sync here, is shared by every card and click handler in this
            // body.
            Cards.card(SectionAppear.item(modifierBase, 0), 0.0F, ComposableLambdas.rememberLambda(782053967,
                    new MoreSettingsRows(advancedValue, sync, notificationsValue), composer), composer, 384, 2);
            UiComponents.HeightSpacer(10.0F, composer, 6);
            Cards.card(SectionAppear.item(modifierBase, 1), 0.0F, ComposableLambdas.rememberLambda(-463446202,
                    new MoreRows(sync, (byte) 5), composer), composer, 384, 2);
            LazyFactory.sectionTitle(StringResources.stringResource(R.string.about_appearance_title, composer), null,
                    composer, 0);
            // The current mode is read before the options are built and is passed to the selector
            // alongside them.
            ThemeMode currentMode = AppTheme.currentThemeMode(composer);
            composer.startReplaceGroup(-1558121241);
            // Builds one labeled option per theme mode, in the order the modes are
            // declared.
            Iterable entries = ThemeMode.getEntries();
            // Presizes the list to the entry count when entries is a Collection, and to 10
            // otherwise.
            int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10);
            ArrayList options = new ArrayList<>(capacity);
            for (ThemeMode mode : (Iterable<ThemeMode>) entries) {
                int labelRes;
                switch (mode) {
                    case SYSTEM:
                        labelRes = R.string.about_theme_system;
                        break;
                    case LIGHT:
                        labelRes = R.string.about_theme_light;
                        break;
                    case DARK:
                        labelRes = R.string.about_theme_dark;
                        break;
                    default:
                        // A mode with no label mapping aborts here, so a newly added
                        // theme mode needs a string resource.
                        UnreachableUtils.unreachable();
                        return null;
                }
                String optionLabel = StringResources.stringResource(labelRes, composer);
                // Each option pairs a mode with its label, for example LIGHT with the
                // about_theme_light string.
                options.add(new LabeledOption(mode, optionLabel));
            }
            // Closes the replace group opened before the loop, so the varying number of string
            // lookups stays inside it.
            composer.endGroup(false);
            boolean activityChanged = composer.changedInstance(activity);
            Object setterValue = composer.rememberedValue();
            // The setter is bound to the activity, so it is rebuilt when the activity
            // instance changes.
            if (activityChanged || setterValue == emptySlot) {
                setterValue = (Function1) mode -> {
                    activity.setThemeMode((ThemeMode) mode);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(setterValue);
            }
            // The selector gets the current mode, the options, the remembered setter and the
            // appearance title, whose string is looked up a second time here.
            OptionSelector.show(currentMode, options, (Function1) setterValue,
                    SectionAppear.item(modifierBase, 2),
                    StringResources.stringResource(R.string.about_appearance_title, composer), composer, 0, 0);
            UiComponents.HeightSpacer(14.0F, composer, 6);
            // Kind 6 makes MoreRows draw the About row, where kind 5 above drew the data rows.
            Cards.card(SectionAppear.item(modifierBase, 3), 0.0F, ComposableLambdas.rememberLambda(-1357381113,
                    new MoreRows(sync, (byte) 6), composer), composer, 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
