package unnamed;

import android.content.res.Resources;

import com.calvatec.lifedashboard.R;

/**
 * One class serves two call sites, and kind chooses between them: 0 forwards layout arguments to
 * ds0.g, and 1 renders the onboarding destination options. The field names apply only to kind 1.
 */
public final class OnboardingLambda implements kq1 {
    public final byte kind;
    public final Object $onboardingState;
    public final Object $palette;
    public final Object $onComposeREthumbColor;
    public final Object $resolvedStack;
    public final Object $appRes;
    public final Object $onHostNameChange;
    public final boolean $showMqttOption;
    public final Object $onSkip;
    public final wp1 $onDeviceNetwork;

    public OnboardingLambda(OnboardingState onboardingState, ColorPalette palette, boolean showMqttOption, up1 onComposeREthumbColor, wp1 onDeviceNetwork, LoadState resolvedStack, Resources appRes, up1 onHostNameChange, up1 onSkip) {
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

    /**
     * In the kind 0 form, the fields are reused positionally for unrelated arguments. The casts in
     * invoke depend on this exact order.
     */
    public OnboardingLambda(v53 modifier, pq2 model, hm3 layout, bk colors, tr border, hq0 padding, boolean enabled, xb content, wp1 onChange, int flags) {
        kind = 0;
        $onboardingState = modifier;
        $palette = model;
        $onComposeREthumbColor = layout;
        $resolvedStack = colors;
        $appRes = border;
        this.$onHostNameChange = padding;
        this.$showMqttOption = enabled;
        this.$onSkip = content;
        this.$onDeviceNetwork = onChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        ng5 unit = ng5.a;
        Object onSkip = this.$onSkip;
        Object onHostNameChange = this.$onHostNameChange;
        Object appRes = $appRes;
        Object resolvedStack = $resolvedStack;
        Object onComposeREthumbColor = $onComposeREthumbColor;
        Object palette = $palette;
        Object onboardingState = $onboardingState;
        switch (kind) {
            case 0:
                {
                    v53 modifier = (v53) onboardingState;
                    pq2 model = (pq2) palette;
                    hm3 layout = (hm3) onComposeREthumbColor;
                    bk colors = (bk) resolvedStack;
                    tr border = (tr) appRes;
                    hq0 padding = (hq0) onHostNameChange;
                    xb content = (xb) onSkip;
                    ds1 composer = (ds1) composerArg;
                    ((Integer) changedArg).getClass();
                    // The flags are fixed and do not come from changedArg, so this call always
                    // evaluates its own changes.
                    int flags = mt0.e0(385);
                    ds0.g(modifier, model, layout, colors, border, padding, this.$showMqttOption, content, this.$onDeviceNetwork, composer, flags);
                    return unit;
                }
            default:
                {
                    OnboardingState state = (OnboardingState) onboardingState;
                    ColorPalette colorPalette = (ColorPalette) palette;
                    up1 onMqttClick = (up1) onComposeREthumbColor;
                    LoadState loadState = (LoadState) resolvedStack;
                    Resources resources = (Resources) appRes;
                    up1 hostChange = (up1) onHostNameChange;
                    up1 skip = (up1) onSkip;
                    ds1 composer = (ds1) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        String optionTitle = pj5.C(R.string.onboarding_mqtt_option, composer);
                        String optionValue;
                        // The value line shows the trimmed host name once an option has been
                        // chosen, and a set-up prompt otherwise.
                        if (state.isChosen()) {
                            composer.X(997675736);
                            composer.p(false);
                            optionValue = jw4.m0(state.hostName()).toString();
                        } else {
                            optionValue = o43.j(composer, 997676159, R.string.ld_onboarding_set_up, composer, false);
                        }
                        long color = state.isChosen() ? colorPalette.accentTextSoft : colorPalette.muted;
                        boolean chosen = state.isChosen();
                        boolean showMqttOption = this.$showMqttOption;
                        // The option row disables its own toggle while the broker field is shown.
                        cs0.l(optionTitle, null, null, optionValue, color, chosen, !showMqttOption, false, onMqttClick, null, composer, 0, 646);
                        if (showMqttOption) {
                            composer.X(863491117);
                            String placeholder = pj5.C(R.string.mqtt_broker_host_placeholder, composer);
                            String hostName = state.hostName();
                            // The field shows an error only when a load state is present.
                            String error = loadState != null ? pj5.E(loadState, resources) : null;
                            // The size spec passes the values 5 and 120.
                            SizeSpec sizeSpec = new SizeSpec(5, 120);
                            // The change handler is rebuilt when either the state or the callback
                            // changes, because it captures both.
                            boolean inputsChanged = composer.h(state) | composer.f(hostChange);
                            Object remembered = composer.K();
                            if (inputsChanged || remembered == pg0.a) {
                                remembered = new HostChangeLambda(state, hostChange, (byte) 1);
                                composer.i0(remembered);
                            }
                            up1 onValueChange = (up1) remembered;
                            kf0 trailing = vk.F(206745593, new HostTrailingLambda(state, hostChange, (byte) 1), composer);
                            cs0.j(placeholder, hostName, null, this.$onDeviceNetwork, "192.168.1.10", false, false, false, error, sizeSpec, onValueChange, null, trailing, composer,
                                    805330944, 384, 2276);
                            composer.p(false);
                        } else {
                            composer.X(864478064);
                            composer.p(false);
                        }
                        cs0.l(pj5.C(R.string.onboarding_skip_destination, composer), null, null, null, 0L, false, false,
                                false, skip, null, composer, 1572864, 702);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
        }
    }
}
