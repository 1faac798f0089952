package unnamed;

import com.calvatec.lifedashboard.R;

/**
 * kind 0 renders the save button for the connection form. Any other kind renders it for webhook
 * settings.
 */
public final class SaveAction implements ThreeArgFunction {
    public final byte kind;
    public final Callback context;
    public final MutableValueHolder stateFlow;

    public SaveAction(Callback callback, MutableValueHolder mutableState, byte b) {
        this.kind = b;
        this.context = callback;
        this.stateFlow = mutableState;
    }

    @Override // unnamed.ThreeArgFunction
    public final Object invoke(Object o, Object o1, Object o2) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        boolean enabled = true;
        ValueHolder stateFlow = this.stateFlow;
        Callback callback = this.context;
        DefaultSpecProvider defaultSpecProvider = (DefaultSpecProvider) o;
        UiComposer composer = (UiComposer) o1;
        int changed = (Integer) o2;
        switch (kind) {
            case 0: {
                defaultSpecProvider.getClass();
                // The body runs only when the composer says it must. Otherwise the rest of the
                // group is skipped.
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    String label = StringResources.get(R.string.ld_save, composer);
                    ConnectionForm form = (ConnectionForm) stateFlow.getValue();
                    form.getClass();
                    String host = form.host().text;
                    boolean required = form.options.required;
                    host.getClass();
                    Object hostError;
                    // A blank host is an error only when the form marks it required. A host that
                    // is not blank must pass hostname validation.
                    if (StringUtils2.isBlank(host)) {
                        if (required) {
                            hostError = MissingHostError.INSTANCE;
                        } else {
                            hostError = null;
                        }
                    } else if (!HomeAssistantUtils.isValidHostname(host)) {
                        hostError = InvalidHostError.INSTANCE;
                    } else {
                        hostError = null;
                    }
                    // The button is enabled only when there is no host error and no other form
                    // error. The host check takes priority.
                    ButtonComponents.ToggleLabel(label, (hostError == null ? ResultUtils.firstError(form) : hostError) != null ? false : enabled, callback, composer, 0);
                } else {
                    composer.skipRemaining();
                }
                return unit;
            }
            default: {
                defaultSpecProvider.getClass();
                if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
                    // Webhook mode enables the button only when the settings report no validation
                    // error.
                    ButtonComponents.ToggleLabel(StringResources.get(R.string.ld_save, composer), ((WebhookSettings) stateFlow.getValue()).validationError() != null ? false : enabled, callback, composer, 0);
                } else {
                    composer.skipRemaining();
                }
                return unit;
            }
        }
    }
}
