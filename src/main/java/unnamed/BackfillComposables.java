package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.calvatec.lifedashboard.BackfillJob;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDBackfillStage;
import com.calvatec.lifedashboard.ui.ld.LDController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Composable screens for choosing a history backfill range and following its progress. Each method
 * follows the same pattern: mark which parameters changed, skip the body when nothing did, and
 * register a restart lambda so the scope can recompose alone.
 */
public abstract class BackfillComposables {
    public static final void BackfillProgress(int done, int total, ds1 composer, int changed) {
        composer.Z(1902076134);
        int dirty;
        // Bits 1-2 of changed describe done. When they are zero the caller did not say whether it
        // changed, so the composer compares it and stores 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.d(done) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4-5 hold the same changed or unchanged flag for total, so 32 means changed and 16
        // means unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(total) ? 32 : 16;
        }
        int minTotal = 1;
        // The body is skipped only when both parameters are known to be unchanged, which is the
        // pattern 0x12 under the 0x13 mask, and no forced recomposition is pending.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            String description = pj5.D(R.string.ld_backfill_progress_a11y, new Object[]{done, total}, composer);
            // Avoid dividing by zero while no total is known yet
            float fraction = (float) done / (total >= 1 ? total : minTotal);
            boolean descriptionChanged = composer.f(description);
            Object remembered = composer.K();
            // The semantics lambda is rebuilt only when the accessibility text changes, so
            // unchanged progress values reuse the same instance.
            if (descriptionChanged || remembered == pg0.a) {
                remembered = new ProgressSemanticsLambda(description, (byte) 0);
                composer.i0(remembered);
            }
            wp1 semantics = (wp1) remembered;
            lp0.k(fraction, wj4.b(s53.a, false, semantics), composer, 0);
        } else {
            composer.Q();
        }
        z14 scope = composer.r();
        if (scope != null) {
            // The restart keeps the original changed flags so a recomposition of this scope alone
            // re-evaluates them in the same way.
            scope.d = new BackfillProgressRestart(done, total, changed);
        }
    }

    public static final void BackfillChooseContent(HealthUiState state, HealthViewModel viewModel, ds1 composer, int changed) {
        composer.Z(1031589585);
        int stateDirty;
        if ((changed & 6) == 0) {
            stateDirty = (((changed & 8) == 0 ? composer.f(state) : composer.h(state)) ? 4 : 2) | changed;
        } else {
            stateDirty = changed;
        }
        // Bit 0x40 chooses identity comparison over equals for the view model, in the same way bit
        // 8 does for state.
        int dirty = (changed & 0x30) == 0 ? stateDirty | (((changed & 0x40) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 32 : 16) : stateDirty;
        boolean changedFlag = true;
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            LDController controller = (LDController) composer.j(ak2.a);
            Resources resources = (Resources) composer.j(ab.c);
            Locale locale = ((Configuration) composer.j(ab.a)).getLocales().get(0);
            // Without the history permission, the oldest data timestamp is ignored. Every day
            // option is then offered, since the true range of history cannot be trusted.
            boolean hasHistory = state.grantedPermissions.contains("android.permission.health.READ_HEALTH_DATA_HISTORY");
            Object remembered = composer.K();
            j95 empty = pg0.a;
            if (remembered == empty) {
                // The current time is remembered once, on the first composition. The list of
                // options therefore does not shift while the screen stays open.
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
                    // The list keeps option 0, every range shorter than the available history, and
                    // the days of the running job even if that exceeds the history. Without the
                    // last case the current job's choice could disappear.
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
            pb3 selected = (pb3) cs0.h0(saveInputs, (up1) initRemembered, composer, 48);
            // Candidates are tried in order: the saved selection, then the running job's days,
            // then 365. A null candidate throws on unboxing, so each earlier entry must be
            // non-null when it is reached.
            ArrayList candidates = qk.n0(new Integer[]{(Integer) selected.getValue(), job != null ? Integer.valueOf(job.days) : null,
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
            Integer chosen = (Integer) candidate;
            int chosenDays;
            if (chosen != null) {
                chosenDays = chosen;
            } else {
                // When no candidate is offered, the choice falls back to 0.
                chosenDays = 0;
            }
            if (job != null) {
                composer.X(1595292111);
                lt0.f(pj5.D(R.string.health_backfill_continues, new Object[]{td2.d0(resources, job.days), job.progress, job.total()},
                        composer), null, 0L, 0.0F, null, composer, 0, 30);
                composer.p(false);
            } else {
                composer.X(1595447793);
                composer.p(false);
            }
            uj2.b(12.0F, composer, 6);
            cs0.g(ip0.y(s53.a, 0), 0.0F,
                    vk.F(1870704360, new BackfillOptionsContent(options, chosenDays, resources, oldest, locale, now, selected), composer), composer, 384, 2);
            lt0.f(pj5.D(R.string.ld_backfill_goes_to, new Object[]{kp0.B(state.settings.destinations.list())}, composer), null, 0L, 0.0F, null, composer, 0,
                    30);
            lt0.f(pj5.C(R.string.ld_backfill_mobile_data, composer), null, 0L, 2.0F, null, composer, 3072, 22);
            String note = pj5.C(R.string.ld_backfill_integration_note, composer);
            ez0 localPalette = im2.a;
            lt0.f(note, null, ((ColorPalette) composer.j(localPalette)).subtleText, 0.0F, null, composer, 0, 26);
            if (!hasHistory) {
                composer.X(1597232587);
                lt0.f(pj5.C(R.string.health_backfill_history_permission_warning, composer), null, ((ColorPalette) composer.j(localPalette)).subtleText, 0.0F,
                        null, composer, 0, 26);
                uj2.b(4.0F, composer, 6);
                String grantLabel = pj5.C(R.string.health_backfill_grant_history, composer);
                ButtonVariant variant = ButtonVariant.Ghost;
                // The grant action is rebuilt only when the view model parameter changed. Bit 32
                // means the caller reported a change, and bit 0x40 means the instance was compared
                // by identity.
                int grantChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.h(viewModel)) ? 0 : 1;
                Object grantRemembered = composer.K();
                if (grantChanged != 0 || grantRemembered == empty) {
                    MethodRefLambda reference = new MethodRefLambda(0, viewModel, HealthViewModel.class, "requestHistoryPermission", "requestHistoryPermission()V", 0,
                            (byte) 2);
                    composer.i0(reference);
                    grantRemembered = reference;
                }
                za.d(grantLabel, null, variant, null, false, false, false, (up1) (bh2) grantRemembered, composer, 384, 250);
                composer.p(false);
            } else {
                composer.X(1597515121);
                composer.p(false);
            }
            uj2.b(12.0F, composer, 6);
            Object[] startArgs = new Object[1];
            startArgs[0] = td2.d0(resources, chosenDays);
            String startLabel = pj5.D(R.string.ld_backfill_start, startArgs, composer);
            // Here changedFlag stands in for "view model changed". The start action is also
            // rebuilt when the chosen days or the controller change, because the lambda captures
            // all three.
            boolean startChanged = ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.h(viewModel)) ? false : changedFlag) | composer.d(chosenDays) | composer.f(controller);
            Object startRemembered = composer.K();
            if (startChanged || startRemembered == empty) {
                startRemembered = new StartBackfillLambda(viewModel, chosenDays, controller, (byte) 0);
                composer.i0(startRemembered);
            }
            za.d(startLabel, null, null, null, false, false, false, (up1) startRemembered, composer, 0, 254);
        } else {
            composer.Q();
        }
        z14 scope = composer.r();
        if (scope != null) {
            scope.d = new BackfillChooseRestart(state, viewModel, changed, (byte) 0);
        }
    }

    public static final void BackfillChooseScreen(int changed, ds1 composer) {
        composer.Z(857597739);
        // This screen has no parameters, so it is skipped whenever the caller passes no change
        // flags.
        if (composer.N(changed & 1, changed != 0)) {
            HealthViewModel viewModel = mt0.O(composer);
            pb3 uiState = nr0.q(viewModel.state, composer);
            LDController controller = (LDController) composer.j(ak2.a);
            boolean hasDestinations = !((HealthUiState) uiState.getValue()).settings.destinations.list().isEmpty();
            Boolean key = hasDestinations;
            // The effect is keyed on hasDestinations, so it restarts whenever destinations appear
            // or disappear.
            boolean effectChanged = composer.g(hasDestinations) | composer.h(viewModel);
            Object remembered = composer.K();
            j95 empty = pg0.a;
            if (effectChanged || remembered == empty) {
                remembered = new BackfillEffectLambda(hasDestinations, viewModel, null, (byte) 0);
                composer.i0(remembered);
            }
            lp0.o((kq1) remembered, composer, key);
            boolean viewModelChanged = composer.h(viewModel);
            Object disposeRemembered = composer.K();
            if (viewModelChanged || disposeRemembered == empty) {
                disposeRemembered = new BackfillDisposeLambda(viewModel, (byte) 0);
                composer.i0(disposeRemembered);
            }
            wp1 dispose = (wp1) disposeRemembered;
            // The dispose lambda is keyed on unit, so it runs once, when this screen leaves the
            // composition.
            lp0.e(ng5.a, dispose, composer);
            uj2.e(null, pj5.C(R.string.ld_title_backfill, composer), null, 0L, null, null, null, null,
                    vk.F(-810597324, new BackfillChooseBody(hasDestinations, viewModel, uiState, controller), composer), composer, 100663296, 253);
        } else {
            composer.Q();
        }
        z14 scope = composer.r();
        if (scope != null) {
            scope.d = new RestartLambda(changed, (byte) 13);
        }
    }

    public static final void BackfillRunningScreen(int changed, ds1 composer) {
        composer.Z(1273663911);
        if (composer.N(changed & 1, changed != 0)) {
            HealthViewModel viewModel = mt0.O(composer);
            pb3 uiState = nr0.q(viewModel.state, composer);
            LDController controller = (LDController) composer.j(ak2.a);
            String label = (String) composer.j(ak2.b);
            Context context = (Context) composer.j(ab.b);
            Resources resources = (Resources) composer.j(ab.c);
            om3 runProgress = ((HealthUiState) uiState.getValue()).runProgress;
            LoadState loadState = ((HealthUiState) uiState.getValue()).loadState;
            ActiveLoadState active;
            if (loadState instanceof ActiveLoadState) {
                active = (ActiveLoadState) loadState;
            } else {
                active = null;
            }
            LoadState currentLoadState = ((HealthUiState) uiState.getValue()).loadState;
            DoneLoadState done = currentLoadState instanceof DoneLoadState ? (DoneLoadState) currentLoadState : null;
            Object counterRemembered = composer.K();
            j95 empty = pg0.a;
            if (counterRemembered == empty) {
                // This counter is read on line 253 and passed as the key of the reset effect, so
                // every change to its value re-runs that effect on flag.
                counterRemembered = new rn3(0);
                composer.i0(counterRemembered);
            }
            rn3 counter = (rn3) counterRemembered;
            Object flagRemembered = composer.K();
            if (flagRemembered == empty) {
                flagRemembered = kq0.F(Boolean.TRUE);
                composer.i0(flagRemembered);
            }
            pb3 flag = (pb3) flagRemembered;
            Integer counterValue = counter.h();
            Object resetRemembered = composer.K();
            if (resetRemembered == empty) {
                resetRemembered = new ResetFlagEffect(flag, null, (byte) 1);
                composer.i0(resetRemembered);
            }
            lp0.o((kq1) resetRemembered, composer, counterValue);
            boolean running;
            // Running requires both an active load and at least one destination.
            if (active != null && !((HealthUiState) uiState.getValue()).settings.destinations.list().isEmpty()) {
                running = true;
            } else {
                running = false;
            }
            Boolean key = running;
            boolean effectChanged = composer.g(running) | composer.h(viewModel);
            Object effectRemembered = composer.K();
            if (effectChanged || effectRemembered == empty) {
                effectRemembered = new BackfillEffectLambda(running, viewModel, null, (byte) 1);
                composer.i0(effectRemembered);
            }
            lp0.o((kq1) effectRemembered, composer, key);
            boolean viewModelChanged = composer.h(viewModel);
            Object disposeRemembered = composer.K();
            if (viewModelChanged || disposeRemembered == empty) {
                disposeRemembered = new BackfillDisposeLambda(viewModel, (byte) 1);
                composer.i0(disposeRemembered);
            }
            wp1 dispose = (wp1) disposeRemembered;
            lp0.e(ng5.a, dispose, composer);
            Integer progressValue = runProgress != null ? (Integer) runProgress.f : null;
            boolean contextChanged = composer.h(context);
            Object contextRemembered = composer.K();
            if (contextChanged || contextRemembered == empty) {
                contextRemembered = new ContextEffect(context, null, (byte) 3);
                composer.i0(contextRemembered);
            }
            kq1 contextEffect = (kq1) contextRemembered;
            int stable = ActiveLoadState.$stable;
            pb3 progressState = kp0.K(null, progressValue, active, contextEffect, composer, 518);
            uj2.e(null, pj5.C(R.string.ld_title_backfill, composer), null, 0L, null, null, null, null,
                    vk.F(-729777858, new BackfillRunningBody(runProgress, viewModel, controller, label, active, resources, done, uiState, progressState, counter, flag), composer), composer, 100663296, 253);
        } else {
            composer.Q();
        }
        z14 scope = composer.r();
        if (scope != null) {
            scope.d = new RestartLambda(changed, (byte) 14);
        }
    }

    public static final void BackfillScreen(LDBackfillStage stage, ds1 composer, int changed) {
        stage.getClass();
        composer.Z(1965845721);
        // The stage ordinal always drives the changed check, so only an actual stage switch forces
        // this scope to recompose.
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
                    throw o43.h(composer, -607870663, false);
            }
        } else {
            composer.Q();
        }
        z14 scope = composer.r();
        if (scope != null) {
            scope.d = new StageRestartLambda(stage, changed, (byte) 4);
        }
    }
}
