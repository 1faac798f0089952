/*
 * Opens the what-to-send route: invoke calls navigate with the shared WhatToSend route object and
 * returns Unit.
 */
package unnamed;

import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$WhatToSend;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Today section's pick action (kind 4 of its merged lambda): opens "what to send", where the
 * types that the section shows are chosen.
 */
public final class PickCallback implements Function0 {
    public final LDNavigator navigator;
    public final byte kind;

    public PickCallback(LDNavigator navigator, byte kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The same singleton route object is passed on every call.
        this.navigator.navigate(LDRoute$WhatToSend.INSTANCE);
        return Unit.INSTANCE;
    }
}
