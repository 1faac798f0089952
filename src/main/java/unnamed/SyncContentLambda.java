/*
 * Composes one step of a multi-step flow. It shows a header with the next step number and page
 * count, a progress bar, and a confirmation dialog shown whenever confirmState holds a value.
 * Below them is an animated content area keyed by phase, whose transition depends on direction and
 * previous step. Callback lambdas are kept in the composer's remembered slots, so recompositions
 * reuse them unless their keys change. The step body itself is built by StepContentLambda from the
 * remaining captured values.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.MqttSession;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SyncContentLambda implements Function3 {
    public final int step;
    public final PageCounter pages;
    public final SyncPhase phase;
    public final OnboardingState controller;
    public final MqttSession session;
    public final Function0 onAction;
    public final boolean forward;
    public final int previousStep;
    public final MutableState confirmState;
    public final List items;
    public final Function0 onDismiss;
    public final MutableState firstFieldState;
    public final ComposeView input;
    public final MutableState secondFieldState;
    public final MutableState thirdFieldState;

    public SyncContentLambda(int step, PageCounter pages, SyncPhase phase, OnboardingState controller, MqttSession session, Function0 onAction, boolean forward, int previousStep, MutableState confirmState, List items, Function0 onDismiss, MutableState firstFieldState, ComposeView input, MutableState secondFieldState, MutableState thirdFieldState) {
        this.step = step;
        this.pages = pages;
        this.phase = phase;
        this.controller = controller;
        this.session = session;
        this.onAction = onAction;
        this.forward = forward;
        this.previousStep = previousStep;
        this.confirmState = confirmState;
        this.items = items;
        this.onDismiss = onDismiss;
        this.firstFieldState = firstFieldState;
        this.input = input;
        this.secondFieldState = secondFieldState;
        this.thirdFieldState = thirdFieldState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // shouldExecute gets bit 0 of the flags and whether bits 0 and 4 differ from only bit 4
        // being set. For flags 16 the second argument is false. When it returns false the group is
        // skipped.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            int step = this.step;
            int nextStep = step + 1;
            PageCounter pages = this.pages;
            int pageCount = pages.pageCount();
            SyncPhase done = SyncPhase.DONE;
            SyncPhase phase = this.phase;
            OnboardingState controller = this.controller;
            MqttSession session = this.session;
            Function0 onAction = this.onAction;
            MutableState confirmState = this.confirmState;
            Object empty = Composer.Empty;
            Function0 onStepClick;
            // Both branches open and close a replace group under distinct keys, so slot positions
            // stay consistent when phase moves to or from DONE. In DONE the header gets no click
            // handler.
            if (phase == done) {
                composer.startReplaceGroup(1220658772);
                composer.endGroup(false);
                onStepClick = null;
            } else {
                composer.startReplaceGroup(1220670026);
                // The non-short-circuit | makes every changed call run, and each call records its
                // value in the composer's slots.
                boolean changed = composer.changedObject(controller) | composer.changedObject(session) | composer.changedInstance(onAction) | composer.changedInt(phase.ordinal());
                Object remembered = composer.rememberedValue();
                // The action is rebuilt on first composition or when any key changed, including
                // the phase ordinal.
                if (changed || remembered == empty) {
                    remembered = new PhaseActionLambda(phase, controller, session, onAction, confirmState, (byte) 4);
                    composer.updateRememberedValue(remembered);
                }
                onStepClick = (Function0) remembered;
                composer.endGroup(false);
            }
            // The header shows step plus one: step 0 passes 1. The progress bar gets step
            // unchanged.
            DashboardUi2.stepHeader(nextStep, pageCount, onStepClick, composer, 0);
            DashboardUi2.stepProgress(step, pages.pageCount(), composer, 0);
            // Any non-null value, Boolean.FALSE included, shows the dialog.
            boolean showConfirm = (Boolean) confirmState.getValue() != null;
            Object confirmAction = composer.rememberedValue();
            // The confirm and dismiss lambdas are remembered once with no keys, so they keep the
            // controller, session and onAction captured on first composition.
            if (confirmAction == empty) {
                confirmAction = new ConfirmLambda(confirmState, controller, session, onAction);
                composer.updateRememberedValue(confirmAction);
            }
            Function0 onConfirm = (Function0) confirmAction;
            Object dismissAction = composer.rememberedValue();
            if (dismissAction == empty) {
                dismissAction = new StateActionLambda(confirmState, (byte) 21);
                composer.updateRememberedValue(dismissAction);
            }
            SyncStrings.confirmDialog(showConfirm, onConfirm, (Function0) dismissAction, null, composer, 432);
            BiasAlignment alignment = Alignments.Center;
            boolean forward = this.forward;
            boolean forwardChanged = composer.changedBoolean(forward);
            int previousStep = this.previousStep;
            boolean specChanged = forwardChanged | composer.changedInt(previousStep);
            Object transitionSpec = composer.rememberedValue();
            // The transition spec is rebuilt whenever forward or previousStep changes.
            if (specChanged || transitionSpec == empty) {
                transitionSpec = new TransitionSpecLambda(forward, previousStep);
                composer.updateRememberedValue(transitionSpec);
            }
            Preconditions.animatedContent(phase, null, (Function1) transitionSpec, alignment, null, null, ComposableLambdas.composableLambda(626323652, new StepContentLambda(controller, this.items, session, this.onDismiss, this.firstFieldState, this.input, step, this.secondFieldState, this.thirdFieldState), composer), composer, 1575936, 50);
        } else {
            // When skipped, the composer keeps the output from the previous composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
