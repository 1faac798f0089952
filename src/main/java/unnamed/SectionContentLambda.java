package unnamed;

import android.content.Context;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDSection;
import com.calvatec.lifedashboard.ui.ld.SectionNavigator;

import java.util.List;

/**
 * Composable body shared by two screens and selected by kind. Kind 0 is the about section, built
 * by the constructor. Kind 1, the MQTT destination form, moved to MqttDestinationForm.
 */
public final class SectionContentLambda implements Function3 {
    public final byte kind;
    public final Object state;
    public final Object ivLambdaArg;
    public final Object dataArg;
    public final SectionNavigator onClick;
    public final String mqttHost;
    public final MutableState dialogState;
    public final Object sectionArg;
    public final Object contextArg;
    public final MutableState deleteAction;

    public SectionContentLambda(String mqttHost, SectionState state, SectionNavigator onClick,
                                AnimationController ivLambdaArg, MutableState dialogState, DataSource dataArg,
                                DestinationEntry sectionArg, Context contextArg, DeleteAction deleteAction) {
        // Kind 0 reads contextArg as a Context and deleteAction as a DeleteAction.
        this.kind = 0;
        this.mqttHost = mqttHost;
        this.state = state;
        this.onClick = onClick;
        this.ivLambdaArg = ivLambdaArg;
        this.dialogState = dialogState;
        this.dataArg = dataArg;
        this.sectionArg = sectionArg;
        this.contextArg = contextArg;
        this.deleteAction = deleteAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Every field is copied into a local once, so each branch casts from the same snapshot.
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Long l = null;
        EmptyMarker empty = ComposerDefaults.Empty;
        MutableState deleteAction = this.deleteAction;
        Object contextArg = this.contextArg;
        Object sectionArg = this.sectionArg;
        Object dataArg = this.dataArg;
        Object ivLambdaArg = this.ivLambdaArg;
        Object state = this.state;
        // This stays true unless the form has no refusal.
        boolean refused = true;
        switch (kind) {
            case 0: {
                SectionState sectionState = (SectionState) state;
                AnimationController animation = (AnimationController) ivLambdaArg;
                DataSource dataSource = (DataSource) dataArg;
                DestinationEntry destination = (DestinationEntry) sectionArg;
                Context context = (Context) contextArg;
                DeleteAction deleteState = (DeleteAction) deleteAction;
                ZigbeeLogFormatter scope = (ZigbeeLogFormatter) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                // This throws if the scope is null, so a missing scope fails fast before anything
                // is emitted.
                scope.getClass();
                // Bit 0 of the change mask forces execution. When bits 0x11 equal 16, nothing
                // changed and the group can be skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    LazyFactory.sectionHeading(StringResources.stringResource(R.string.ld_about_heading, composer),
                            null, composer, 0);
                    SectionNavigator navigator = this.onClick;
                    ValueState shown = dialogState;
                    // Compact layouts get a 96 header height and others get 176.
                    Layouts.headerRow(LazyFactory.isCompact(composer) ? 96.0F : 176.0F,
                            Layouts.composableLambda(228837968,
                                    new ComposeBlock(animation, sectionState, shown, dataSource, (byte) 0), composer),
                            Layouts.composableLambda(483227375,
                                    new ComposeDispatchLambda(destination, navigator, context, (byte) 1), composer),
                            composer, 432);
                    LazyFactory.sectionText(StringResources.stringResource(R.string.ld_about_no_cloud, composer),
                            null, 0L, 0.0F, null, composer, 0, 30);
                    // The long value is passed to the footer only while the dialog is shown.
                    // Otherwise the footer receives null.
                    if ((Boolean) shown.getValue()) {
                        l = deleteState.getLongValue();
                    }
                    // The remembered callback is rebuilt only when the section state or navigator
                    // changes, or on first composition.
                    boolean changed = composer.changedInstance(sectionState) | composer.changed(navigator);
                    Object cachedValue = composer.rememberedValue();
                    if (changed || cachedValue == empty) {
                        cachedValue = new AboutActionLambda(sectionState, navigator, (byte) 1);
                        composer.updateRememberedValue(cachedValue);
                    }
                    Layouts.infoFooter(this.mqttHost, l, (Callback) cachedValue, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 1 (the MQTT destination form) moved to MqttDestinationForm.
            default:
                return unit;
        }
    }
}
