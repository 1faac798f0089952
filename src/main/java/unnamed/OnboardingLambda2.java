/*
 * Stores the constructor's nine values in fields. When invoked with a composer, it casts them back
 * and passes them with fixed flags to ds0.g. The boolean and the wp1 value go through uncast, and
 * the rest travel as Object.
 */
package unnamed;

/**
 * The kind 0 form of OnboardingLambda, moved here unchanged: it forwards layout arguments to
 * ds0.g. No code constructs it.
 */
public final class OnboardingLambda2 implements kq1 {
    public final byte kind;
    /**
     * Each field holds the constructor argument in the same position, not what its name suggests;
     * $onboardingState, for instance, holds modifier.
     */
    public final Object $onboardingState;
    public final Object $palette;
    public final Object $onComposeREthumbColor;
    public final Object $resolvedStack;
    public final Object $appRes;
    public final Object $onHostNameChange;
    public final boolean $showMqttOption;
    public final Object $onSkip;
    public final wp1 $onDeviceNetwork;

    /**
     * In the kind 0 form, the fields are reused positionally for unrelated arguments. The casts in
     * invoke depend on this exact order.
     */
    public OnboardingLambda2(v53 modifier, pq2 model, hm3 layout, bk colors, tr border, hq0 padding, boolean enabled, xb content, wp1 onChange, int flags) {
        // kind is always 0 for this class, since this is its only constructor and it sets kind to
        // 0.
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
        ng5 unit = ng5.a;
        Object onSkip = this.$onSkip;
        Object onHostNameChange = this.$onHostNameChange;
        Object appRes = $appRes;
        Object resolvedStack = $resolvedStack;
        Object onComposeREthumbColor = $onComposeREthumbColor;
        Object palette = $palette;
        Object onboardingState = $onboardingState;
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
                    // The arguments go to ds0.g in constructor order, with composer inserted
                    // before the flags.
                    ds0.g(modifier, model, layout, colors, border, padding, this.$showMqttOption, content, this.$onDeviceNetwork, composer, flags);
                    return unit;
                }
    }
}
