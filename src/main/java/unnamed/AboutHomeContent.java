/*
 * Composes the About section of the dashboard home, top to bottom: the heading, a header row
 * pairing AboutHeader with AboutHomeLinks, the no-cloud text and an info footer. The dialogState
 * field serves as the debug flag: it goes to AboutHeader, which toggles it, and its value here
 * decides whether the footer gets deleteAction or null. The footer's callback is an
 * AboutActionLambda remembered per state view and navigator.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The About home's section (SectionContentLambda kind 0, moved here whole): the heading, the
 * header (AboutHeader, seven taps toggle debug mode) beside the link rows (AboutHomeLinks), the
 * no-cloud note and the info footer, which shows the update time while debug mode is on.
 */
public final class AboutHomeContent implements Function3 {
    /**
     * Passed unchanged as the footer's first argument.
     */
    public final String mqttHost;
    public final View state;
    public final LDNavigator onClick;
    public final MutableState dialogState;
    public final MutableState dataArg;
    public final DestinationEntry sectionArg;
    public final Context contextArg;
    /**
     * Reaches the screen only through the footer, and only while the debug state is true; at that
     * point it is boxed into l.
     */
    public final long deleteAction;

    public AboutHomeContent(String mqttHost, View state, LDNavigator onClick, MutableState dialogState, MutableState dataArg,
                            DestinationEntry sectionArg, Context contextArg, long deleteAction) {
        this.mqttHost = mqttHost;
        this.state = state;
        this.onClick = onClick;
        this.dialogState = dialogState;
        this.dataArg = dataArg;
        this.sectionArg = sectionArg;
        this.contextArg = contextArg;
        this.deleteAction = deleteAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        Long l = null;
        Object empty = Composer.Empty;
        // Captured once, so the AboutHeader argument and the remember check below both use the
        // same view.
        View sectionState = this.state;
        Composer composer = (Composer) p2;
        int intValue = (Integer) p3;
        // Bit 0 of the change mask forces execution. When bits 0x11 equal 16, nothing changed and
        // the group can be skipped.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
            LazyFactory.sectionTitle(StringResources.stringResource(R.string.ld_about_heading, composer), null, composer, 0);
            LDNavigator navigator = this.onClick;
            // The same MutableState goes to AboutHeader and is read below, so a toggle made in the
            // header also switches the footer on the next recomposition.
            MutableState shown = dialogState;
            // Compact layouts get a 96 header height and others get 176.
            LayoutKit.headerRow(LazyFactory.isCompactWidth(composer) ? 96.0F : 176.0F,
                    ComposableLambdas.composableLambda(228837968, new AboutHeader(sectionState, shown, this.dataArg), composer),
                    ComposableLambdas.composableLambda(483227375, new AboutHomeLinks(this.sectionArg, navigator, this.contextArg), composer),
                    composer, 432);
            LazyFactory.sectionText(StringResources.stringResource(R.string.ld_about_no_cloud, composer), null, 0L, 0.0F, null, composer, 0, 30);
            // The long value is passed to the footer only while debug mode is on. Otherwise the
            // footer receives null.
            if ((Boolean) shown.getValue()) {
                l = this.deleteAction;
            }
            // The remembered callback is rebuilt only when the section state or navigator changes,
            // or on first composition.
            boolean changed = composer.changedInstance(sectionState) | composer.changed(navigator);
            Object cachedValue = composer.rememberedValue();
            if (changed || cachedValue == empty) {
                cachedValue = new AboutActionLambda(sectionState, navigator, (byte) 1);
                composer.updateRememberedValue(cachedValue);
            }
            // Receives the host, the optional long and the remembered callback, in that order.
            LayoutKit.infoFooter(this.mqttHost, l, (Function0) cachedValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
