/*
 * Builds the backfill screens as composable functions. BackfillScreen picks a choose screen or a
 * running screen by LDBackfillStage. Each screen gets a SettingsStore from
 * ErrorConverter.rememberSettingsStore, collects its state and passes it into a TitledPanel body.
 * The choose path offers day counts trimmed to the readable history and builds its start-button
 * callback as a StartBackfillLambda; the running path splits backfillError into a failure and a
 * completion. Every function keeps one call order: composer.Z first, then either the work or
 * composer.Q, then a restart block attached to the scope from composer.r().
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.calvatec.lifedashboard.BackfillJob;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDBackfillStage;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class BackfillComposables {
    /**
     * Draws a linear progress bar for done out of total, with an accessibility text that carries
     * both numbers. In changed, the 0x0E bits belong to done and the 0x70 bits to total; a group
     * is filled from composer.d only when the caller left it zero, with 4 or 2 for done and 32 or
     * 16 for total.
     */
    public static final void BackfillProgress(int done, int total, Composer composer, int changed) {
        composer.Z(1902076134);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(done) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(total) ? 32 : 16;
        }
        int minTotal = 1;
        // The second test is false only when bit 0 is clear and the bits under 0x13 read exactly
        // 0x12, meaning the 2 bit in done's group and the 16 bit in total's group; composer.N gets
        // that test and bit 0, and its result chooses between drawing and composer.Q.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            String description = StringResources.stringResource(R.string.ld_backfill_progress_a11y, new Object[]{done, total}, composer);
            // Avoid dividing by zero while no total is known yet
            float fraction = (float) done / (total >= 1 ? total : minTotal);
            boolean descriptionChanged = composer.f(description);
            Object remembered = composer.K();
            // The semantics lambda is built anew only when composer.f flags a changed description
            // or the slot holds Composer.Empty, and it is then stored with composer.i0.
            if (descriptionChanged || remembered == Composer.Empty) {
                remembered = new ProgressSemanticsLambda(description, (byte) 0);
                composer.i0(remembered);
            }
            Function1 semantics = (Function1) remembered;
            // Done 3 of total 12 gives 0.25; with total 0 the divisor is minTotal, so done 3 gives
            // 3.0, which is not clamped here.
            ProgressIndicators.linear(fraction, SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, semantics), composer, 0);
        } else {
            composer.Q();
        }
        ScopeUpdateRecord scope = composer.r();
        if (scope != null) {
            // The restart block keeps the original done, total and changed; nothing is attached
            // when composer.r() returns null.
            scope.updateBlock = new BackfillProgressRestart(done, total, changed);
        }
    }

    /**
     * Lays out the choose step: a note on a running job, a card of day options, destination and
     * data notes, an optional history-permission prompt and a start button. state uses the 0x0E
     * bits of changed and viewModel the 0x70 bits; bits 8 and 0x40 make the comparison use
     * composer.h instead of composer.f.
     */
    public static final void BackfillChooseContent(SettingsState state, SettingsStore viewModel, Composer composer, int changed) {
        composer.Z(1031589585);
        int stateDirty;
        if ((changed & 6) == 0) {
            stateDirty = (((changed & 8) == 0 ? composer.f(state) : composer.h(state)) ? 4 : 2) | changed;
        } else {
            stateDirty = changed;
        }
        int dirty = (changed & 0x30) == 0 ? stateDirty | (((changed & 0x40) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 32 : 16) : stateDirty;
        boolean changedFlag = true;
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            LDNavigator controller = (LDNavigator) composer.j(SyncViewModels.navigator);
            Resources resources = (Resources) composer.j(AndroidLocals.localResources);
            Locale locale = ((Configuration) composer.j(AndroidLocals.LOCAL_CONFIGURATION)).getLocales().get(0);
            // Without the READ_HEALTH_DATA_HISTORY grant, oldestDataMillis is dropped below, so
            // every DAY_OPTIONS entry is offered and the grant prompt is shown.
            boolean hasHistory = state.grantedPermissions.contains("android.permission.health.READ_HEALTH_DATA_HISTORY");
            // The current time is read only when the slot holds Composer.Empty; otherwise the
            // Number found there serves as now, so availableDays is measured from that stored
            // instant.
            Object remembered = composer.K();
            Object empty = Composer.Empty;
            if (remembered == empty) {
                remembered = System.currentTimeMillis();
                composer.i0(remembered);
            }
            long now = ((Number) remembered).longValue();
            Long oldest = state.oldestDataMillis;
            if (!hasHistory) {
                oldest = null;
            }
            BackfillJob job = state.backfillJob;
            BackfillJob.Companion companion = BackfillJob.Companion;
            Integer jobDays = job != null ? Integer.valueOf(job.days) : null;
            companion.getClass();
            List options;
            if (oldest != null) {
                long elapsed = now - oldest;
                long dayMillis = BackfillJob.DAY_MILLIS;
                // Whole days of history available, rounded up
                long availableDays = (elapsed + dayMillis - 1L) / dayMillis;
                Iterable allOptions = BackfillJob.DAY_OPTIONS;
                ArrayList filtered = new ArrayList<>();
                options = filtered;
                for (Object option : allOptions) {
                    int days = ((Number) option).intValue();
                    // An option stays when it is 0, when it is strictly below availableDays, or
                    // when it equals the running job's days. For example, 2.5 days of history
                    // round up to 3, so an option of 3 is dropped by the strict test, and 7 is
                    // dropped unless the job runs 7 days.
                    if (days == 0 || days < availableDays || jobDays != null && days == jobDays.intValue()) {
                        filtered.add(option);
                    }
                }
            } else {
                options = BackfillJob.DAY_OPTIONS;
            }
            Object[] saveInputs = new Object[0];
            Object initRemembered = composer.K();
            if (initRemembered == empty) {
                initRemembered = new DefaultValueLambda((byte) 24);
                composer.i0(initRemembered);
            }
            State selected = (State) RememberSaveable.rememberSaveable(saveInputs, (Function0) initRemembered, composer, 48);
            // Candidates are tried in order: the saved selection, then the running job's days,
            // then 365. Null candidates (no saved selection, no job) are left out.
            ArrayList candidates = (ArrayList) ArraysKt.filterNotNull(new Integer[]{(Integer) selected.getValue(), job != null ? Integer.valueOf(job.days) : null,
                    365});
            int size = candidates.size();
            int index = 0;
            Object candidate;
            // First candidate that is still one of the offered options
            do {
                if (index >= size) {
                    candidate = null;
                    break;
                }
                candidate = candidates.get(index);
                index++;
            } while (!options.contains(((Number) candidate).intValue()));
            // If no candidate is offered, chosen is null and the button uses 0 days. For example,
            // with no saved choice, no job and options such as 0, 7 and 30, the fallback 365 is
            // not among them, so chosenDays is 0.
            Integer chosen = (Integer) candidate;
            int chosenDays;
            if (chosen != null) {
                chosenDays = chosen;
            } else {
                chosenDays = 0;
            }
            // A running job adds a line with its day label, nextWindow and windowCount(); without
            // a job only composer.X and composer.p run, under a different key.
            if (job != null) {
                composer.X(1595292111);
                LazyFactory.sectionText(StringResources.stringResource(R.string.health_backfill_continues, new Object[]{BackfillLabels.days(resources, job.days), job.nextWindow, job.windowCount()},
                        composer), null, 0L, 0.0F, null, composer, 0, 30);
                composer.p(false);
            } else {
                composer.X(1595447793);
                composer.p(false);
            }
            UiComponents.HeightSpacer(12.0F, composer, 6);
            // The options card receives the filtered list, chosenDays, resources, oldest, locale,
            // now and the saveable selected state.
            Cards.card(SectionAppear.item(EmptyModifier.INSTANCE, 0), 0.0F,
                    ComposableLambdas.composableLambda(1870704360, new BackfillOptionsContent(options, chosenDays, resources, oldest, locale, now, selected), composer), composer, 384, 2);
            LazyFactory.sectionText(StringResources.stringResource(R.string.ld_backfill_goes_to, new Object[]{BackfillLabels.destinations(state.healthConnect.permissionRequest.selectedDestinations())}, composer), null, 0L, 0.0F, null, composer, 0,
                    30);
            LazyFactory.sectionText(StringResources.stringResource(R.string.ld_backfill_mobile_data, composer), null, 0L, 2.0F, null, composer, 3072, 22);
            String note = StringResources.stringResource(R.string.ld_backfill_integration_note, composer);
            CompositionLocal localPalette = ThemeLocals.LOCAL_COLORS;
            LazyFactory.sectionText(note, null, ((ColorPalette) composer.j(localPalette)).muted, 0.0F, null, composer, 0, 26);
            if (!hasHistory) {
                composer.X(1597232587);
                LazyFactory.sectionText(StringResources.stringResource(R.string.health_backfill_history_permission_warning, composer), null, ((ColorPalette) composer.j(localPalette)).muted, 0.0F,
                        null, composer, 0, 26);
                UiComponents.HeightSpacer(4.0F, composer, 6);
                String grantLabel = StringResources.stringResource(R.string.health_backfill_grant_history, composer);
                ButtonStyle variant = ButtonStyle.Ghost;
                // grantChanged is 1 when the viewModel group equals 32, or when bit 0x40 is set
                // and composer.h(viewModel) is true; in that case, or when the slot holds
                // Composer.Empty, a new method reference to requestHistoryPermission is stored.
                int grantChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.h(viewModel)) ? 0 : 1;
                Object grantRemembered = composer.K();
                if (grantChanged != 0 || grantRemembered == empty) {
                    MethodReference reference = new MethodReference(0, viewModel, SettingsStore.class, "requestHistoryPermission", "requestHistoryPermission()V", 0,
                            (byte) 2);
                    composer.i0(reference);
                    grantRemembered = reference;
                }
                FutureUtils.textButton(grantLabel, null, variant, null, false, false, false, (Function0) grantRemembered, composer, 384, 250);
                composer.p(false);
            } else {
                composer.X(1597515121);
                composer.p(false);
            }
            UiComponents.HeightSpacer(12.0F, composer, 6);
            Object[] startArgs = new Object[1];
            startArgs[0] = BackfillLabels.days(resources, chosenDays);
            String startLabel = StringResources.stringResource(R.string.ld_backfill_start, startArgs, composer);
            // The start callback captures viewModel, chosenDays and controller, so it is rebuilt
            // when any of them registers a change; viewModel is checked by the same test as the
            // grant button.
            boolean startChanged = ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.h(viewModel)) ? false : changedFlag) | composer.d(chosenDays) | composer.f(controller);
            Object startRemembered = composer.K();
            if (startChanged || startRemembered == empty) {
                startRemembered = new StartBackfillLambda(viewModel, chosenDays, controller, (byte) 0);
                composer.i0(startRemembered);
            }
            FutureUtils.textButton(startLabel, null, null, null, false, false, false, (Function0) startRemembered, composer, 0, 254);
        } else {
            composer.Q();
        }
        ScopeUpdateRecord scope = composer.r();
        if (scope != null) {
            // Restarts carry the original state, viewModel and changed.
            scope.updateBlock = new BackfillChooseRestart(state, viewModel, changed, (byte) 0);
        }
    }

    /**
     * Entry point for the choose step. It takes changed before composer and passes changed != 0,
     * rather than a bit-group test, as the second argument to composer.N.
     */
    public static final void BackfillChooseScreen(int changed, Composer composer) {
        composer.Z(857597739);
        if (composer.N(changed & 1, changed != 0)) {
            SettingsStore viewModel = ErrorConverter.rememberSettingsStore(composer);
            State uiState = LifecycleFlows.collectAsState(viewModel.state, viewModel.state.getValue(), composer, 0, 0);
            LDNavigator controller = (LDNavigator) composer.j(SyncViewModels.navigator);
            boolean hasDestinations = !((SettingsState) uiState.getValue()).healthConnect.permissionRequest.selectedDestinations().isEmpty();
            Boolean key = hasDestinations;
            // hasDestinations is both the effect key and a captured value; the lambda is rebuilt
            // when composer.g reports a new flag or composer.h reports a new viewModel.
            boolean effectChanged = composer.g(hasDestinations) | composer.h(viewModel);
            Object remembered = composer.K();
            Object empty = Composer.Empty;
            if (effectChanged || remembered == empty) {
                remembered = new BackfillEffectLambda(hasDestinations, viewModel, null, (byte) 0);
                composer.i0(remembered);
            }
            Effects.launchedEffect((Function2) remembered, composer, key);
            boolean viewModelChanged = composer.h(viewModel);
            Object disposeRemembered = composer.K();
            if (viewModelChanged || disposeRemembered == empty) {
                disposeRemembered = new BackfillDisposeLambda(viewModel, (byte) 0);
                composer.i0(disposeRemembered);
            }
            Function1 dispose = (Function1) disposeRemembered;
            // Unit.INSTANCE is a constant key for the dispose effect, so only the
            // BackfillDisposeLambda passed with it can differ between passes.
            Effects.disposableEffect(Unit.INSTANCE, dispose, composer);
            UiComponents.TitledPanel(null, StringResources.stringResource(R.string.ld_title_backfill, composer), null, 0L, null, null, null, null,
                    ComposableLambdas.composableLambda(-810597324, new BackfillChooseBody(hasDestinations, viewModel, uiState, controller), composer), composer, 100663296, 253);
        } else {
            composer.Q();
        }
        ScopeUpdateRecord scope = composer.r();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(changed, (byte) 13);
        }
    }

    /**
     * Entry point for the running step. It reads progress, failure and completion from the
     * collected state and passes them to BackfillRunningBody, together with two local states and a
     * produced progress state.
     */
    public static final void BackfillRunningScreen(int changed, Composer composer) {
        composer.Z(1273663911);
        if (composer.N(changed & 1, changed != 0)) {
            SettingsStore viewModel = ErrorConverter.rememberSettingsStore(composer);
            State uiState = LifecycleFlows.collectAsState(viewModel.state, viewModel.state.getValue(), composer, 0, 0);
            LDNavigator controller = (LDNavigator) composer.j(SyncViewModels.navigator);
            String label = (String) composer.j(SyncViewModels.currentRoute);
            Context context = (Context) composer.j(AndroidLocals.LOCAL_CONTEXT);
            Resources resources = (Resources) composer.j(AndroidLocals.localResources);
            Pair runProgress = (Pair) ((SettingsState) uiState.getValue()).backfillProgress;
            // backfillError may hold a BackfillFailed or a BackfillComplete; each instanceof check
            // yields null for the other type, so at most one of active and done is non-null.
            Object loadState = ((SettingsState) uiState.getValue()).backfillError;
            BackfillFailed active;
            if (loadState instanceof BackfillFailed) {
                active = (BackfillFailed) loadState;
            } else {
                active = null;
            }
            Object currentLoadState = ((SettingsState) uiState.getValue()).backfillError;
            BackfillComplete done = currentLoadState instanceof BackfillComplete ? (BackfillComplete) currentLoadState : null;
            Object counterRemembered = composer.K();
            Object empty = Composer.Empty;
            if (counterRemembered == empty) {
                counterRemembered = new SnapshotMutableState(0);
                composer.i0(counterRemembered);
            }
            // counter starts at 0 and flag at true; each object is created only when its slot
            // holds Composer.Empty.
            MutableState counter = (MutableState) counterRemembered;
            Object flagRemembered = composer.K();
            if (flagRemembered == empty) {
                flagRemembered = StateFactory.mutableStateOf(Boolean.TRUE);
                composer.i0(flagRemembered);
            }
            MutableState flag = (MutableState) flagRemembered;
            Integer counterValue = (Integer) counter.getValue();
            Object resetRemembered = composer.K();
            if (resetRemembered == empty) {
                resetRemembered = new ResetFlagEffect(flag, null, (byte) 1);
                composer.i0(resetRemembered);
            }
            // ResetFlagEffect, built once around flag, is keyed on the counter's current value, so
            // each new counter value gives launchedEffect a new key.
            Effects.launchedEffect((Function2) resetRemembered, composer, counterValue);
            boolean running;
            // "Running" requires both a failure shown and at least one destination to continue to.
            if (active != null && !((SettingsState) uiState.getValue()).healthConnect.permissionRequest.selectedDestinations().isEmpty()) {
                running = true;
            } else {
                running = false;
            }
            Boolean key = running;
            // running is both the key and a captured value of this effect; a failure with no
            // selected destination leaves it false.
            boolean effectChanged = composer.g(running) | composer.h(viewModel);
            Object effectRemembered = composer.K();
            if (effectChanged || effectRemembered == empty) {
                effectRemembered = new BackfillEffectLambda(running, viewModel, null, (byte) 1);
                composer.i0(effectRemembered);
            }
            Effects.launchedEffect((Function2) effectRemembered, composer, key);
            boolean viewModelChanged = composer.h(viewModel);
            Object disposeRemembered = composer.K();
            if (viewModelChanged || disposeRemembered == empty) {
                disposeRemembered = new BackfillDisposeLambda(viewModel, (byte) 1);
                composer.i0(disposeRemembered);
            }
            Function1 dispose = (Function1) disposeRemembered;
            Effects.disposableEffect(Unit.INSTANCE, dispose, composer);
            // progressValue is the first element of backfillProgress, or null when there is no
            // pair; it goes to produceState together with active and the ContextEffect built from
            // context.
            Integer progressValue = runProgress != null ? (Integer) runProgress.getFirst() : null;
            boolean contextChanged = composer.h(context);
            Object contextRemembered = composer.K();
            if (contextChanged || contextRemembered == empty) {
                contextRemembered = new ContextEffect(context, null, (byte) 3);
                composer.i0(contextRemembered);
            }
            Function2 contextEffect = (Function2) contextRemembered;
            State progressState = StateFactory.produceState(null, progressValue, active, contextEffect, composer, 518);
            UiComponents.TitledPanel(null, StringResources.stringResource(R.string.ld_title_backfill, composer), null, 0L, null, null, null, null,
                    ComposableLambdas.composableLambda(-729777858, new BackfillRunningBody(runProgress, viewModel, controller, label, active, resources, done, uiState, progressState, counter, flag), composer), composer, 100663296, 253);
        } else {
            composer.Q();
        }
        ScopeUpdateRecord scope = composer.r();
        if (scope != null) {
            scope.updateBlock = new RestartLambda(changed, (byte) 14);
        }
    }

    public static final void BackfillScreen(LDBackfillStage stage, Composer composer, int changed) {
        // Throws NullPointerException for a null stage before anything reaches composer.
        stage.getClass();
        composer.Z(1965845721);
        // dirty always ORs in 4 or 2 from composer.d on the stage ordinal, without first checking
        // the caller's bits as the other functions do.
        int dirty = (composer.d(stage.ordinal()) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            switch (stage) {
                case Choose:
                    composer.X(-607869203);
                    BackfillChooseScreen(0, composer);
                    composer.p(false);
                    break;
                case Running:
                    composer.X(-607867414);
                    BackfillRunningScreen(0, composer);
                    composer.p(false);
                    break;
                default:
                    // Any stage other than Choose and Running throws whatever
                    // ComposeStrings.noBranch returns.
                    throw ComposeStrings.noBranch(composer, -607870663, false);
            }
        } else {
            composer.Q();
        }
        ScopeUpdateRecord scope = composer.r();
        if (scope != null) {
            scope.updateBlock = new StageRestartLambda(stage, changed, (byte) 4);
        }
    }
}
