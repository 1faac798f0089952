/*
 * Builds the main activity's screen as a chain of four nested composable lambdas, using one class
 * whose variant byte chooses the stage. Variant 0 applies the app theme, 1 wraps the status
 * screen, 2 provides the mapped connection state, and any other value renders the content. Each
 * stage creates the next one with the same activity, so the content always sits inside the theme,
 * the status frame and the provided state. The content reads the activity's route flow and view
 * model to choose between the QR scanner, the onboarding flow and the dashboard, then adds the
 * warning banner and the pending-pairing dialog.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.calvatec.lifedashboard.MainActivity;
import com.calvatec.lifedashboard.MqttSession;
import com.calvatec.lifedashboard.ui.ld.DashboardViewModel;
import java.util.ArrayList;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardContent implements Function2 {
    /**
     * Selects which stage invoke renders; 0 starts the chain, and each stage hands the next value
     * to its child.
     */
    public final byte variant;
    public final MainActivity activity;

    public DashboardContent(MainActivity mainActivity, byte variant) {
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                intValue = (Integer) obj2;
                // (intValue & 3) == 2 means the inputs are unchanged and bit 0 is clear, the only
                // case in which the composer may skip this stage.
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    AppTheme.ThemedContent(false, ComposableLambdas.composableLambda(1382007637, new DashboardContent(mainActivity, (byte) 1), composer), composer, 48);
                } else {
                    composer.skipCurrent();
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer2.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    StatusScreen.Show(false, ComposableLambdas.composableLambda(-28335142, new DashboardContent(mainActivity, (byte) 2), composer2), composer2, 48);
                } else {
                    composer2.skipCurrent();
                }
                return unit;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer3.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    StatusMapper statusMapper = StatusMapper.INSTANCE;
                    // The activity's connection state goes through StatusMapper before it is
                    // provided, so the content stage reads the mapped value.
                    CompositionLocals.provide(statusMapper.mapState(mainActivity.getViewModel().connectionState), ComposableLambdas.composableLambda(636995354, new DashboardContent(mainActivity, (byte) 3), composer3), composer3, 56);
                } else {
                    composer3.skipCurrent();
                }
                return unit;
            }
            default: {
                Composer composer4 = (Composer) obj;
                intValue = (Integer) obj2;
                if (composer4.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    Object[] objArr = new Object[0];
                    // The onboarding flag's initializer is rebuilt only when the activity instance
                    // changes. The flag itself is saved across recreation, and its Boolean value
                    // picks the onboarding branch below.
                    boolean changed = composer4.changedInstance(mainActivity);
                    Object nextSlot = composer4.nextSlot();
                    if (changed || nextSlot == Composer.Empty) {
                        nextSlot = new ActivityCallback(mainActivity, (byte) 2);
                        composer4.updateSlot(nextSlot);
                    }
                    MutableState mutableState = (MutableState) RememberSaveable.rememberSaveable(objArr, (Function0) nextSlot, composer4, 0);
                    // The onboarding route opens the onboarding flow; the pairing route opens the
                    // pending pairing (its dialog below), or the scanner that brings one when none
                    // is pending.
                    Object requested = mainActivity.routeFlow.getValue();
                    // Both route checks consume the route by setting the flow to null, so a
                    // request acts once and not on every recomposition. A pairing route with
                    // nothing pending is left in place, and it shows the scanner below.
                    if (requested instanceof OnboardingRoute) {
                        mutableState.setValue(Boolean.TRUE);
                        mainActivity.routeFlow.setValue(null);
                    } else if (requested instanceof PairingRoute && mainActivity.getViewModel().pendingPairing.getValue() != null) {
                        mainActivity.routeFlow.setValue(null);
                    }
                    // The dashboard's back stack is remembered outside the branches below, so that it
                    // is still there when the scanner closes.
                    Object[] objArr2 = new Object[0];
                    DashboardViewModel.Companion.getClass();
                    Object nextSlot4 = composer4.nextSlot();
                    if (nextSlot4 == Composer.Empty) {
                        nextSlot4 = new DefaultCallback((byte) 29);
                        composer4.updateSlot(nextSlot4);
                    }
                    // The dashboard view model is saved through its factory; its initializer is
                    // stored on the first pass and never rebuilt, since no key is checked.
                    DashboardViewModel dashboardViewModel = (DashboardViewModel) RememberSaveable.rememberSaveable(objArr2, DashboardViewModel.FACTORY, (Function0) nextSlot4, composer4, 384);
                    // The scanner route shows the QR scanner in place of the onboarding
                    // flow or the dashboard. A scanned link goes where a link from an intent goes
                    // (on the main thread: the analyzer runs on its own); once it is the pending
                    // pairing, the scanner is done.
                    if (mainActivity.routeFlow.getValue() instanceof ScannerRoute || mainActivity.routeFlow.getValue() instanceof PairingRoute) {
                        // Each branch uses its own group key, which keeps the slots of the
                        // scanner, onboarding and dashboard apart.
                        composer4.startGroup(1563700356);
                        // Back closes the scanner: the dashboard shows again where it was.
                        BackHandlers.backHandler((Function0) () -> {
                            mainActivity.routeFlow.setValue(null);
                            return unit;
                        }, composer4);
                        // The scanned text becomes a VIEW intent with the text as its URI. A code
                        // that leaves nothing pending keeps the route set, so the scanner stays
                        // open for another try.
                        ScanScreen.Show((Function1) text -> {
                            mainActivity.runOnUiThread(() -> {
                                mainActivity.handlePairingIntent(new Intent("android.intent.action.VIEW", Uri.parse((String) text)));
                                if (mainActivity.getViewModel().pendingPairing.getValue() != null) {
                                    mainActivity.routeFlow.setValue(null);
                                }
                            });
                            return unit;
                        }, composer4, 0);
                        composer4.endGroup(false);
                    } else
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        composer4.startGroup(1563700357);
                        boolean changed2 = composer4.changed(mutableState);
                        Object nextSlot2 = composer4.nextSlot();
                        if (changed2 || nextSlot2 == Composer.Empty) {
                            // The completion callback is rebuilt when the flag's state object
                            // changes, so it acts on the current flag.
                            nextSlot2 = new OnboardingDone(mutableState);
                            composer4.updateSlot(nextSlot2);
                        }
                        Function0 callback = (Function0) nextSlot2;
                        boolean changed3 = composer4.changedInstance(mainActivity);
                        Object nextSlot3 = composer4.nextSlot();
                        if (changed3 || nextSlot3 == Composer.Empty) {
                            nextSlot3 = new ActivityCallback(mainActivity, (byte) 3);
                            composer4.updateSlot(nextSlot3);
                        }
                        // The onboarding screen also receives the view model's current wizard
                        // state, read on each pass.
                        DashboardUi2.OnboardingScreen(callback, (Function0) nextSlot3, (WizardPairing) mainActivity.getViewModel().wizardState.getValue(), composer4, 512);
                        composer4.endGroup(false);
                    } else {
                        composer4.startGroup(1564027624);
                        boolean changed4 = composer4.changedInstance(mainActivity) | composer4.changed(dashboardViewModel);
                        Object nextSlot5 = composer4.nextSlot();
                        if (changed4 || nextSlot5 == Composer.Empty) {
                            // Back on the dashboard goes to a callback built from the activity and
                            // the dashboard view model, and it is rebuilt when either of them
                            // changes.
                            nextSlot5 = new ActionCallback(mainActivity, dashboardViewModel, (byte) 10);
                            composer4.updateSlot(nextSlot5);
                        }
                        BackHandlers.backHandler((Function0) nextSlot5, composer4);
                        ResultLauncher activityResultLauncher = mainActivity.permissionLauncher;
                        // permissionLauncher must be assigned before composition reaches the
                        // dashboard; otherwise this throws UninitializedPropertyAccessException.
                        if (activityResultLauncher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("permissionLauncher");
                            throw null;
                        }
                        PermissionEffects.Launch(dashboardViewModel, activityResultLauncher, composer4, 0);
                        // The route value read here is the effect's key, so the sync effect is
                        // tied to route changes while the dashboard is shown.
                        Object value = mainActivity.routeFlow.getValue();
                        boolean changed5 = composer4.changedInstance(mainActivity) | composer4.changed(dashboardViewModel);
                        Object nextSlot6 = composer4.nextSlot();
                        if (changed5 || nextSlot6 == Composer.Empty) {
                            nextSlot6 = new SyncOperation(mainActivity, dashboardViewModel, null, (byte) 15);
                            composer4.updateSlot(nextSlot6);
                        }
                        Effects.launchedEffect((Function2) nextSlot6, composer4, value);
                        composer4.endGroup(false);
                    }
                    // The banner is shown while showWarning is true. The else branch emits an
                    // empty group, so the group structure has the same shape either way.
                    if (((Boolean) mainActivity.getViewModel().showWarning.getValue()).booleanValue()) {
                        composer4.startGroup(1564589871);
                        boolean changed6 = composer4.changedInstance(mainActivity);
                        Object nextSlot7 = composer4.nextSlot();
                        if (changed6 || nextSlot7 == Composer.Empty) {
                            nextSlot7 = new ValueAction(mainActivity, (byte) 7);
                            composer4.updateSlot(nextSlot7);
                        }
                        Function1 warningAction = (Function1) nextSlot7;
                        boolean changed7 = composer4.changedInstance(mainActivity);
                        Object nextSlot8 = composer4.nextSlot();
                        if (changed7 || nextSlot8 == Composer.Empty) {
                            nextSlot8 = new ActivityCallback(mainActivity, (byte) 0);
                            composer4.updateSlot(nextSlot8);
                        }
                        InfoBanner.Show(warningAction, (Function0) nextSlot8, composer4, 0);
                        composer4.endGroup(false);
                    } else {
                        composer4.startGroup(1564952168);
                        composer4.endGroup(false);
                    }
                    // A pending pairing opens the sessions dialog with the saved health and
                    // screen-time sources; when pendingPairing is null, nothing is shown.
                    PingRequest pingRequest = (PingRequest) mainActivity.getViewModel().pendingPairing.getValue();
                    if (pingRequest == null) {
                        composer4.startGroup(1565111383);
                        composer4.endGroup(false);
                    } else {
                        composer4.startGroup(1565111384);
                        MqttSession mqttSession = mainActivity.preferencesManager;
                        // preferencesManager must be initialized whenever a pairing is pending,
                        // because both source lists are loaded from it on each pass.
                        if (mqttSession == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
                            throw null;
                        }
                        ArrayList loadSources = mqttSession.loadSources(LogCategory.HEALTH_CONNECT);
                        MqttSession mqttSession2 = mainActivity.preferencesManager;
                        if (mqttSession2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preferencesManager");
                            throw null;
                        }
                        ArrayList loadSources2 = mqttSession2.loadSources(LogCategory.SCREEN_TIME);
                        boolean changed8 = composer4.changedInstance(mainActivity);
                        Object nextSlot9 = composer4.nextSlot();
                        if (changed8 || nextSlot9 == Composer.Empty) {
                            nextSlot9 = new ActivityCallback(mainActivity, (byte) 1);
                            composer4.updateSlot(nextSlot9);
                        }
                        Function0 callback2 = (Function0) nextSlot9;
                        // The session callback is rebuilt when the activity, the pending request
                        // or the onboarding flag's state changes, so it never acts on a stale
                        // request.
                        boolean changed9 = composer4.changedInstance(mainActivity) | composer4.changedInstance(pingRequest) | composer4.changed(mutableState);
                        Object nextSlot10 = composer4.nextSlot();
                        if (changed9 || nextSlot10 == Composer.Empty) {
                            nextSlot10 = new SessionCallback(mainActivity, pingRequest, mutableState, (byte) 15);
                            composer4.updateSlot(nextSlot10);
                        }
                        Constants.ShowSessions(pingRequest, loadSources, loadSources2, callback2, (Function1) nextSlot10, composer4, 8);
                        composer4.endGroup(false);
                    }
                } else {
                    composer4.skipCurrent();
                }
                return unit;
            }
        }
    }
}
