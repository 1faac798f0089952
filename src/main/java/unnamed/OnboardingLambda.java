/*
 * Draws the onboarding destination step: an MQTT navigation row, an optional broker-host text
 * field and a skip row. The constructor stores its arguments in Object fields and invoke casts
 * them back, so each field must hold the type of its matching constructor parameter. Whether the
 * row reads as chosen follows state.isChosen(), and $showMqttOption decides whether the field
 * appears.
 */
package unnamed;

import android.content.res.Resources;

import com.calvatec.lifedashboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Renders the onboarding destination options (kind 1; the kind 0 form is OnboardingLambda2).
 */
public final class OnboardingLambda implements Function2 {
    /**
     * Set to 1 here; the switch in invoke has only a default branch, so any value runs the same
     * body.
     */
    public final byte kind;
    public final Object $onboardingState;
    public final Object $palette;
    public final Object $onComposeREthumbColor;
    public final Object $resolvedStack;
    public final Object $appRes;
    public final Object $onHostNameChange;
    /**
     * A primitive flag read directly in invoke, unlike the other captured values, which are first
     * copied into locals.
     */
    public final boolean $showMqttOption;
    public final Object $onSkip;
    public final Function1 $onDeviceNetwork;

    public OnboardingLambda(OnboardingState onboardingState, ColorPalette palette, boolean showMqttOption, Function0 onComposeREthumbColor, Function1 onDeviceNetwork, LoadState resolvedStack, Resources appRes, Function0 onHostNameChange, Function0 onSkip) {
        kind = 1;
        $onboardingState = onboardingState;
        $palette = palette;
        this.$showMqttOption = showMqttOption;
        $onComposeREthumbColor = onComposeREthumbColor;
        this.$onDeviceNetwork = onDeviceNetwork;
        $resolvedStack = resolvedStack;
        $appRes = appRes;
        this.$onHostNameChange = onHostNameChange;
        this.$onSkip = onSkip;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object onSkip = this.$onSkip;
        Object onHostNameChange = this.$onHostNameChange;
        Object appRes = $appRes;
        Object resolvedStack = $resolvedStack;
        Object onComposeREthumbColor = $onComposeREthumbColor;
        Object palette = $palette;
        Object onboardingState = $onboardingState;
        switch (kind) {
            default:
                {
                    OnboardingState state = (OnboardingState) onboardingState;
                    ColorPalette colorPalette = (ColorPalette) palette;
                    Function0 onMqttClick = (Function0) onComposeREthumbColor;
                    LoadState loadState = (LoadState) resolvedStack;
                    Resources resources = (Resources) appRes;
                    Function0 hostChange = (Function0) onHostNameChange;
                    Function0 skip = (Function0) onSkip;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // With bit 0 clear and (changed & 3) equal to 2, composer.N receives false as
                    // its second argument, and the else branch calls composer.Q.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        String optionTitle = StringResources.stringResource(R.string.onboarding_mqtt_option, composer);
                        String optionValue;
                        // A chosen state shows the trimmed host name in accentTextSoft, so "  host
                        // " reads "host"; otherwise the ld_onboarding_set_up text appears in
                        // muted.
                        if (state.isChosen()) {
                            composer.X(997675736);
                            composer.p(false);
                            optionValue = StringsKt.trim((CharSequence) state.hostName()).toString();
                        } else {
                            optionValue = ComposeStrings.groupString(composer, 997676159, R.string.ld_onboarding_set_up, composer, false);
                        }
                        long color = state.isChosen() ? colorPalette.accentTextSoft : colorPalette.muted;
                        boolean chosen = state.isChosen();
                        boolean showMqttOption = this.$showMqttOption;
                        // showMqttOption is passed negated, so the row gets false in that slot
                        // exactly when the host field is drawn below it.
                        SettingsRows.navigationRow(optionTitle, null, null, optionValue, color, chosen, !showMqttOption, false, onMqttClick, null, composer, 0, 646);
                        if (showMqttOption) {
                            composer.X(863491117);
                            String placeholder = StringResources.stringResource(R.string.mqtt_broker_host_placeholder, composer);
                            String hostName = state.hostName();
                            // The error text comes from WebhookHelpers.describeError only when
                            // loadState is non-null; a null loadState passes null as the error.
                            String error = loadState != null ? WebhookHelpers.describeError(loadState, resources) : null;
                            SizeSpec sizeSpec = new SizeSpec(5, 120);
                            // HostChangeLambda captures state and hostChange; it is rebuilt when
                            // composer.h reports a new state, when composer.f reports a new
                            // hostChange, or when the slot holds Composer.Empty.
                            boolean inputsChanged = composer.h(state) | composer.f(hostChange);
                            Object remembered = composer.K();
                            if (inputsChanged || remembered == Composer.Empty) {
                                remembered = new HostChangeLambda(state, hostChange, (byte) 1);
                                composer.i0(remembered);
                            }
                            Function0 onValueChange = (Function0) remembered;
                            Function2 trailing = ComposableLambdas.composableLambda(206745593, new OnboardingButtonContent(state, hostChange, (byte) 1), composer);
                            // The field takes hostName as its value, $onDeviceNetwork as the
                            // fourth argument, the remembered onValueChange, and an
                            // OnboardingButtonContent trailing part built from the same state and
                            // hostChange.
                            SettingsRows.textFieldRow(placeholder, hostName, null, this.$onDeviceNetwork, "192.168.1.10", false, false, false, error, sizeSpec, onValueChange, null, trailing, composer,
                                    805330944, 384, 2276);
                            composer.p(false);
                        } else {
                            composer.X(864478064);
                            composer.p(false);
                        }
                        // The skip row is drawn in both branches and takes skip as its callback.
                        SettingsRows.navigationRow(StringResources.stringResource(R.string.onboarding_skip_destination, composer), null, null, null, 0L, false, false,
                                false, skip, null, composer, 1572864, 702);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
        }
    }
}
