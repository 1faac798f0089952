/*
 * Handles the "next" action of an onboarding step. It decides whether a URL section and a host
 * section need checking, then validates them. If they pass, it records which sections were
 * checked, clears submitted and moves navigator one step forward. If not, it writes a URL error
 * into errorState and a host error into validationState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

public final class NextFromDestinationAction extends FunctionReferenceImpl implements Function0 {
    /**
     * Passed to goToNext together with an offset of 1.
     */
    public final int step;
    public final ComposeView navigator;
    public final OnboardingState state;
    public final MutableState errorState;
    public final MutableState validationState;
    public final MutableState submitted;

    public NextFromDestinationAction(final int step, final ComposeView navigator, final MutableState submitted, final MutableState errorState, final MutableState validationState, final OnboardingState state) {
        // Registers this as a zero-argument function reference. The string arguments are
        // reflection metadata only.
        super(0, Constants.class, "nextFromDestination", "OnboardingFlowScreen$nextFromDestination(Lcom/example/lifedashboard/viewmodel/OnboardingForm;Landroidx/compose/runtime/MutableState;Landroidx/compose/ui/focus/FocusManager;ILandroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.step = step;
        this.navigator = navigator;
        this.submitted = submitted;
        this.errorState = errorState;
        this.validationState = validationState;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        final OnboardingState state = this.state;
        // b requires the URL section when the URL was edited or addInput is not blank. For
        // example, an unedited URL with an empty addInput gives b false, and the URL section is
        // skipped.
        final boolean r = state.isUrlEdited();
        boolean b2 = false;
        boolean b;
        if (!r && StringsKt.isBlank(state.addInput())) {
            b = false;
        }
        else {
            b = true;
        }
        // b2 requires the host section in the same way, using the token-edited flag and hostName.
        if (state.isTokenEdited() || !StringsKt.isBlank(state.hostName())) {
            b2 = true;
        }
        final String s = state.addInput();
        final String n = state.hostName();
        final String hostname = (String) state.extraInput.getValue();
        // These getClass calls serve only to throw NullPointerException if any of the three
        // strings is null.
        s.getClass();
        n.getClass();
        hostname.getClass();
        final MutableState submitted = this.submitted;
        // Valid input moves on to the next step; otherwise the errors are shown below.
        validation: {
            // The step passes when the URL section is skipped or validateUrl returns null. The
            // host section must also be skipped, or hold a valid host whose port parses to a
            // non-null value. Any failure breaks out to the error reporting below.
            if (!b || PendingIntentResultUtils.validateUrl(s) == null) {
                if (b2) {
                    if (!HomeAssistantUtils.isValidHost(n) || HomeAssistantUtils.parsePort(hostname) == null) {
                        break validation;
                    }
                }
                // Records which sections were checked and clears submitted before advancing.
                state.urlEdited.setValue(Boolean.valueOf(b));
                state.tokenEdited.setValue(Boolean.valueOf(b2));
                submitted.setValue(Boolean.FALSE);
                DashboardUi2.goToNext(this.navigator, state, this.step, 1);
                return Unit.INSTANCE;
            }
        }
        Object value = null;
        // Recomputes the URL error. When the URL section was skipped, it is null.
        final LoadState loadState = b ? PendingIntentResultUtils.validateUrl(state.addInput()) : null;
        this.errorState.setValue(loadState);
        // Only a missing or invalid host sets a host error. With a valid host and an unparseable
        // port, navigation is blocked, yet validationState stays null.
        if (b2) {
            final String n2 = state.hostName();
            n2.getClass();
            if (StringsKt.isBlank(n2)) {
                value = MqttHostMissing.INSTANCE;
            }
            else {
                if (!HomeAssistantUtils.isValidHost(n2)) {
                    value = MqttHostInvalid.INSTANCE;
                }
            }
        }
        final MutableState errorState2 = this.validationState;
        errorState2.setValue(value);
        // submitted turns true only when validationState holds a host error. A URL error alone
        // leaves submitted as it was.
        if ((LoadState) errorState2.getValue() != null) {
            submitted.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
