/*
 * Composes one wizard step in a full-width column spaced 16 apart; the column's content calls step
 * with the phase this invoke received. For the destination phase, step builds callbacks that edit
 * the shared OnboardingState and the captured MutableStates, then hands them to DestinationStep.
 * The summary phase only renders, and every other phase shows DoneStep. Each branch has its own
 * replace-group key, so a change of phase replaces the group rather than reusing the previous
 * step's slots.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.MqttSession;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The onboarding wizard's step content for a SyncPhase (SyncContentLambda animates it): the
 * destination step with its actions (NextFromDestinationAction checks what was typed before it goes
 * on; urlError, hostError and showMqtt are its error and MQTT field states), the summary, or done,
 * whose button leaves the wizard (onDismiss).
 */
public final class StepContentLambda implements Function4 {
    public final OnboardingState state;
    public final List items;
    public final MqttSession session;
    public final Function0 onDismiss;
    public final MutableState urlError;
    public final ComposeView view;
    public final int step;
    public final MutableState hostError;
    public final MutableState showMqtt;

    public StepContentLambda(OnboardingState state, List items, MqttSession session, Function0 onDismiss, MutableState urlError, ComposeView view, int step, MutableState hostError, MutableState showMqtt) {
        this.state = state;
        this.items = items;
        this.session = session;
        this.onDismiss = onDismiss;
        this.urlError = urlError;
        this.view = view;
        this.step = step;
        this.hostError = hostError;
        this.showMqtt = showMqtt;
    }

    @Override
    public final Object invoke(Object scope, Object phase, Object composerArg, Object changed) {
        Modifier column = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F);
        // The content lambda ignores its scope and flags and takes phase from this invoke.
        FoundationLayouts.column(column, Arrangements.spacedBy(16.0F), Alignments.Start, (Function3) (cs, cc, cf) -> step((SyncPhase) phase, (Composer) cc), (Composer) composerArg, 0);
        return Unit.INSTANCE;
    }

    /**
     * A Java switch on a null enum throws NullPointerException, so phase must not be null.
     */
    private Object step(SyncPhase phase, Composer composer) {
        OnboardingState state = this.state;
        switch (phase) {
            case DESTINATION: {
                composer.startReplaceGroup(-1902244514);
                // The same next action fills two slots of DestinationStep, so both run identical
                // checks.
                Function0 next = new NextFromDestinationAction(this.step, this.view, this.showMqtt, this.urlError, this.hostError, state);
                Function0 toggleMqtt = () -> {
                    // Flips showMqtt from true to false or false to true; a non-Boolean value
                    // would fail the cast.
                    this.showMqtt.setValue(Boolean.valueOf(!((Boolean) this.showMqtt.getValue()).booleanValue()));
                    return Unit.INSTANCE;
                };
                Function1 onUrlChange = text -> {
                    state.webhookUrl.setValue(text);
                    return Unit.INSTANCE;
                };
                Function1 onHostChange = text -> {
                    state.host.setValue(text);
                    return Unit.INSTANCE;
                };
                // Skipping goes on with nothing typed taken along.
                Function0 skip = () -> {
                    // All four resets happen before goToNext, so the next step already sees
                    // cleared flags and empty fields.
                    state.urlEdited.setValue(Boolean.FALSE);
                    state.tokenEdited.setValue(Boolean.FALSE);
                    state.webhookUrl.setValue("");
                    state.host.setValue("");
                    DashboardUi2.goToNext(this.view, state, this.step, 1);
                    return Unit.INSTANCE;
                };
                // skip also fills two slots. The error states and showMqtt are read during
                // composition, so a change to any of them recomposes this step.
                DashboardUi2.DestinationStep(state, this.items, this.session, (LoadState) this.urlError.getValue(), (LoadState) this.hostError.getValue(), ((Boolean) this.showMqtt.getValue()).booleanValue(),
                        toggleMqtt, onUrlChange, next, next, skip, onHostChange, skip, this.onDismiss, composer, 0);
                composer.endReplaceGroup();
                break;
            }
            case SUMMARY:
                composer.startReplaceGroup(-1902244513);
                DashboardUi2.SummaryStep(state, this.items, this.session, composer, 0);
                composer.endReplaceGroup();
                break;
            // Any phase other than DESTINATION and SUMMARY ends up here, with onDismiss as
            // DoneStep's only action.
            default:
                composer.startReplaceGroup(-1902244512);
                DashboardUi2.DoneStep(this.onDismiss, composer);
                composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
