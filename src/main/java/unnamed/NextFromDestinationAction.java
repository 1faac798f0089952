package unnamed;

import java.util.List;
import java.util.Set;

public final class NextFromDestinationAction extends FunctionAdapter implements Callback {
    public final int step;
    public final FocusHandler navigator;
    public final OnboardingForm state;
    public final MutableState errorState;
    public final MutableState validationState;
    public final MutableState submitted;

    public NextFromDestinationAction(final int step, final FocusHandler navigator, final MutableState submitted, final MutableState errorState, final MutableState validationState, final OnboardingForm state) {
        super(0, Constants.class, "nextFromDestination", "OnboardingFlowScreen$nextFromDestination(Lcom/example/lifedashboard/viewmodel/OnboardingForm;Landroidx/compose/runtime/MutableState;Landroidx/compose/ui/focus/FocusManager;ILandroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.step = step;
        this.navigator = navigator;
        this.submitted = submitted;
        this.errorState = errorState;
        this.validationState = validationState;
        this.state = state;
    }

    /**
     * A field counts as touched if it was edited or is not blank. Touched fields must be valid to
     * advance; if so, the edit flags are saved, submitted is cleared and the flow moves to the
     * next step.
     */
    @Override
    public final Object invoke() {
        final OnboardingForm state = this.state;
        final boolean r = state.isUrlEdited();
        boolean b2 = false;
        boolean b;
        if (!r && StringUtils2.isBlank(state.getUrl())) {
            b = false;
        }
        else {
            b = true;
        }
        if (state.isTokenEdited() || !StringUtils2.isBlank(state.getToken())) {
            b2 = true;
        }
        final Set essentials = DataTypeSets.essentials;
        final String s = state.getUrl();
        final String n = state.getToken();
        final String hostname = (String) state.extraInput.getValue();
        s.getClass();
        n.getClass();
        hostname.getClass();
        final MutableState submitted = this.submitted;
        // Valid input moves on to the next step; otherwise the errors are shown below.
        validation: {
            // An untouched URL is skipped; a touched one is valid when validateUrl returns null.
            if (!b || ResultUtils.validateUrl(s) == null) {
                if (b2) {
                    final List defaults = HomeAssistantUtils.defaults;
                    // A touched token needs both a valid token and a parsed extra input to pass.
                    if (!HomeAssistantUtils.isValidToken(n) || HomeAssistantUtils.parseExtra(hostname) == null) {
                        break validation;
                    }
                }
                state.urlEdited.setValue(Boolean.valueOf(b));
                state.tokenEdited.setValue(Boolean.valueOf(b2));
                submitted.setValue(Boolean.FALSE);
                DashboardUi2.goToNext(this.navigator, state, this.step, 1);
                return Unit.INSTANCE;
            }
        }
        Object value = null;
        // The URL error is recomputed, or cleared when the URL is untouched.
        final LoadState loadState = b ? ResultUtils.validateUrl(state.getUrl()) : null;
        this.errorState.setValue(loadState);
        if (b2) {
            final String n2 = state.getToken();
            n2.getClass();
            // A blank token is reported as empty before the validity check, so it never shows as
            // invalid.
            if (StringUtils2.isBlank(n2)) {
                value = EmptyTokenError.INSTANCE;
            }
            else {
                final List defaults = HomeAssistantUtils.defaults;
                if (!HomeAssistantUtils.isValidToken(n2)) {
                    value = InvalidTokenError.INSTANCE;
                }
            }
        }
        final MutableState errorState2 = this.validationState;
        errorState2.setValue(value);
        // Submitted is set only when a token error exists; URL errors alone leave it unchanged.
        if ((LoadState) errorState2.getValue() != null) {
            submitted.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
