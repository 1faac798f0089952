/*
 * Composes the Health Connect card body for one DataStatus: a section title, a flat divider, a
 * note and, only for the install and update states, a spacer and a primary button. The title, note
 * and button text come from three switches over the same StatusSwitchMaps entry for the status
 * ordinal. Any value other than 1 or 2 falls to the not-available strings with no button. The
 * button's click action is a DashboardActions built from the context and kept in the composer's
 * remembered slot. When the composer reports nothing changed, the whole body is skipped.
 */
package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.R;

import kotlin.jvm.functions.Function3;

/**
 * The health home's Health Connect card body (kind 3 of ComposableLambda2, moved here as the rest of
 * that merged class does not build yet): what is wrong with Health Connect, a note, and the
 * install or update button where one helps. captured is the status, extra the context.
 */
public final class HealthConnectBanner implements Function3 {
    /**
     * invoke casts extra to Context and captured to DataStatus, so any other type throws
     * ClassCastException on the first composition.
     */
    public final Object extra;
    public final Object captured;

    public HealthConnectBanner(Object captured, Object extra) {
        this.captured = captured;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // The default case leaves this null, which is how the not-available state ends up without
        // a button.
        Integer buttonText = null;
        Object empty = Composer.Empty;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object extra = this.extra;
        Object captured = this.captured;
        {
            DataStatus status = (DataStatus) captured;
            Context context = (Context) extra;
            Object containerScope = arg1;
            Composer composer = (Composer) arg2;
            // This is the changed bitmask. Bit 0 and the 0x11 mask feed shouldExecute: when
            // (changed & 0x11) is 16 (0x10 set, bit 0 clear), false is passed and the composer may
            // skip.
            int changed = (Integer) arg3;
            // Calling getClass dereferences the scope, so a null scope throws here before anything
            // is composed.
            containerScope.getClass();
            if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                int[] switchMap = StatusSwitchMaps.$SwitchMap$unnamed$DataStatus;
                int titleRes;
                // All three lookups index the same switch map by status ordinal, so the
                // title, note and button always describe the same state.
                switch (switchMap[status.ordinal()]) {
                    case 1:
                        titleRes = R.string.health_connect_not_installed;
                        break;
                    case 2:
                        titleRes = R.string.health_connect_needs_update;
                        break;
                    default:
                        // Any other switch-map value shows the not-available title, including 0
                        // for a status the map does not list.
                        titleRes = R.string.health_connect_not_available;
                        break;
                }
                LazyFactory.sectionTitle(StringResources.stringResource(titleRes, composer), null, composer, 0);
                Dividers.divider(null, DividerStyle.Flat, composer, 48, 1);
                int noteRes;
                switch (switchMap[status.ordinal()]) {
                    case 1:
                        noteRes = R.string.ld_home_hc_install_note;
                        break;
                    case 2:
                        noteRes = R.string.ld_home_hc_update_note;
                        break;
                    default:
                        noteRes = R.string.ld_home_hc_unavailable_note;
                        break;
                }
                LazyFactory.sectionText(StringResources.stringResource(noteRes, composer), null, 0L, 4.0F, null, composer, 3072, 22);
                switch (switchMap[status.ordinal()]) {
                    case 1:
                        buttonText = R.string.health_install;
                        break;
                    case 2:
                        buttonText = R.string.health_update;
                        break;
                    default:
                        break;
                }
                // Only the install and update states offer an action button.
                if (buttonText != null) {
                    // The two branches use different group keys so the composer can tell
                    // the button and no-button layouts apart when the status changes.
                    composer.startGroup(-1840820627);
                    UiComponents.HeightSpacer(16.0F, composer, 6);
                    String label = StringResources.stringResource(buttonText, composer);
                    boolean contextChanged = composer.changedInstance(context);
                    Object action = composer.rememberedValue();
                    // The click action is rebuilt only when the context instance changes,
                    // which keeps the remembered callback stable across recompositions.
                    if (contextChanged || action == empty) {
                        action = new DashboardActions(context, (byte) 3);
                        composer.updateRememberedValue(action);
                    }
                    Buttons.primary(label, null, null, null, false, false, false, (kotlin.jvm.functions.Function0) action, composer, 0, 254);
                    composer.endGroup(false);
                } else {
                    // The empty group is still started and ended, so both branches leave the
                    // composer at the same nesting.
                    composer.startGroup(-1840706268);
                    composer.endGroup(false);
                }
            } else {
                // Skipping must still close the current group, so the composer's position matches
                // a full run.
                composer.skipToGroupEnd();
            }
            return unit;
        }
    }
}
