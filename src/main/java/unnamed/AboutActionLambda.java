/*
 * A no-argument callback that holds a view for haptic feedback and the dashboard navigator. invoke
 * always returns Unit, and the route is pushed through LDNavigator.navigate, so a second tap while
 * AboutNerd shows adds nothing to the stack.
 */
package unnamed;

import android.view.View;

import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDRoute$AboutNerd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tap on the About home's info footer (missing from the source; written from its caller,
 * AboutHomeContent, kind 1): a haptic tick, then the stats for nerds.
 */
public final class AboutActionLambda implements Function0 {
    public final View feedback;
    public final LDNavigator navigator;
    public final byte kind;

    public AboutActionLambda(View feedback, LDNavigator navigator, byte kind) {
        this.feedback = feedback;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.feedback.performHapticFeedback(9);
        this.navigator.navigate(LDRoute$AboutNerd.INSTANCE);
        return Unit.INSTANCE;
    }
}
