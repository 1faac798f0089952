/*
 * Draws the body of the screen time home and picks one of two layouts each time it runs. It reads
 * the usage state's granted flag. When access is granted, it passes the section state, the usage
 * stats, the host and the navigator to ScreenTimeContent. Otherwise it lays out a heading, a
 * divider, body text, a spacer and a button whose click calls the host's requestUsageAccess. The
 * four captured values are stored untyped and cast back on every call.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The content of the screen time home's scaffold (MainScreen), moved here from ComposeLambda2
 * (kind 7, where R8 had merged it with other bodies): with usage access, the section
 * (ScreenTimeContent) over today's use; without it, the heading, the text that asks for it and
 * the button that opens its settings. first is the section's view model, second the navigator,
 * third the section's state, fourth the usage state (UsageAccessState) that MainScreen's effect
 * reads.
 */
public final class ScreenContentLambda implements Function3 {
    /**
     * Each field is assigned once in the constructor. invoke casts first to the host, second to
     * the navigator, and third and fourth to State.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ScreenContentLambda(SyncSettingsHost host, LDNavigator navigator, State uiState, State usageState) {
        this.first = host;
        this.second = navigator;
        this.third = uiState;
        this.fourth = usageState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
                {
                    SyncSettingsHost syncSettingsHost = (SyncSettingsHost) first;
                    LDNavigator sync2 = (LDNavigator) second;
                    State perm = (State) fourth;
                    State screenTimeState = (State) third;
                    Composer composer = (Composer) arg2;
                    int flags = (Integer) arg3;
                    // When shouldExecute returns false, the whole body is skipped: the composer
                    // jumps to the end of this group and keeps what was drawn before.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // Without usage access, a settings button is shown instead of the data (the
                        // hint under it, ScreenTimeViews.accessHint, is not in the source).
                        if (((UsageAccessState) perm.getValue()).granted) {
                            // Each branch opens a replace group with its own key and closes it
                            // with endGroup. Switching between granted and not granted therefore
                            // swaps the whole subtree instead of reusing slots across the two
                            // branches.
                            composer.startReplaceGroup(-1757952380);
                            // The usage state is read a second time here for its stats. Passing 0
                            // as the changed flags leaves ScreenTimeContent to compare its
                            // arguments itself.
                            ScreenTimeSection.ScreenTimeContent((SyncSettingsState) screenTimeState.getValue(),
                                    ((UsageAccessState) perm.getValue()).stats, syncSettingsHost, sync2, composer,
                                    0);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1757860589);
                            LazyFactory.sectionTitle(StringResources.stringResource(R.string.ld_screen_heading_no_access, composer), null,
                                    composer, 0);
                            Dividers.divider(null, DividerStyle.Flat, composer, 48, 1);
                            LdText.body(StringResources.stringResource(R.string.ld_screen_no_access_body, composer), null, 0L,
                                    0.0F, null, composer, 3072, 22);
                            UiComponents.HeightSpacer(14.0F, composer, 6);
                            String btnText = StringResources.stringResource(R.string.ld_screen_open_settings, composer);
                            // changedInstance compares the host with the one stored on the
                            // previous pass. It runs on every pass before rememberedValue, so the
                            // stored slots are always read in the same order.
                            boolean hostChanged = composer.changedInstance(syncSettingsHost);
                            Object clickValue = composer.rememberedValue();
                            // The click handler is bound to the host, so it is rebuilt when the
                            // host instance changes.
                            if (hostChanged || clickValue == Composer.Empty) {
                                MethodReference requestAccess = new MethodReference(0, syncSettingsHost,
                                        SyncSettingsHost.class, "requestUsageAccess", "requestUsageAccess()V", 0,
                                        (byte) 9);
                                composer.updateRememberedValue(requestAccess);
                                clickValue = requestAccess;
                            }
                            // The button gets only the text and the remembered handler. The nulls
                            // and falses fill the positions that the defaults mask leaves to the
                            // button.
                            Buttons.primary(btnText, null, null, null, false, false, false, (Function0) clickValue,
                                    composer, 0, 254);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // Returns Unit on both paths, drawn or skipped, because Function3 must return
                    // an Object.
                    return unit;
                }
    }
}
