/*
 * tabItem maps the tab to an icon and a label, then picks the accent or muted colour by comparing
 * the tab with the navigator's current tab. It lays the icon over the text in a clickable, padded
 * column. On leaving its restart group it stores a TabItemRestart, so the composer can rerun this
 * item alone.
 */
package unnamed;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDTab;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The dashboard's shared controls (their code is not in the source; written from the callers,
 * TabItemRestart and the shell).
 */
public final class CommonControls {
    private CommonControls() {
    }

    /**
     * One item of the tab row: the tab's icon over its name, in the accent colour while its tab
     * shows; a tap hands the tab to onSelect.
     */
    public static void tabItem(LDTab tab, Function1 onSelect, Modifier modifier, Composer composer, int changed) {
        Composer c = composer.startRestartGroup(1867013514);
        // Each parameter gets two bits, ORed onto the caller's flags: 4, 32 or 256 when it
        // changed, and 2, 16 or 128 when it did not.
        int dirty = changed | (c.changed(tab) ? 4 : 2) | (c.changedInstance(onSelect) ? 32 : 16) | (c.changed(modifier) ? 256 : 128);
        // 0x93 keeps bit 1 and the three unchanged bits; the result is 146 exactly when all three
        // are unchanged and bit 1 is clear, and only then is the body skipped.
        if (c.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Lazy icon;
            int label;
            // Only positions 2 and 3 of the switch map have their own icon; any other tab,
            // including one the map does not list, shows the heart and the health label.
            switch (TabSwitchMap.$SwitchMap$com$owen282000$lifedashboard$ui$ld$LDTab[tab.ordinal()]) {
                case 2:
                    icon = AppIcons.phone;
                    label = R.string.ld_tab_screen_time;
                    break;
                case 3:
                    icon = AppIcons.logs;
                    label = R.string.ld_tab_logs;
                    break;
                default:
                    icon = AppIcons.heart;
                    label = R.string.ld_tab_health;
                    break;
            }
            ColorPalette palette = (ColorPalette) c.consume(ThemeLocals.LOCAL_COLORS);
            long color = tab == ((LDNavigator) c.consume(PermissionEffects.LOCAL_NAVIGATOR)).currentTab() ? palette.accent : palette.muted;
            String text = StringResources.stringResource(label, c);
            // The click is applied before the vertical padding of 8, so the padding is part of the
            // tappable area.
            Modifier area = Paddings.padding(ClickableModifiers.applyClickableSimple(modifier, true, null, new Role(4), () -> {
                onSelect.invoke(tab);
                return Unit.INSTANCE;
            }, 10), 0.0F, 8.0F);
            FoundationLayouts.column(area, Arrangements.TOP, Alignments.CenterHorizontally, (Function3) (scope, ic, flags) -> {
                IconViews.icon((VectorIcon) icon.getValue(), null, null, color, (Composer) ic, 0);
                TextHelpers.text(text, null, color, 0L, 0L, null, 0L, 0, false, 1, 0, TextStyles.caption, (Composer) ic, 0, 0, 131066);
                return Unit.INSTANCE;
            }, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TabItemRestart(tab, onSelect, modifier);
        }
    }
}
