/*
 * Composes the body of the advanced settings screen as a lambda that the column calls with its
 * scope, composer and change flags. In order it shows the titles, a card of payload switches from
 * AdvancedPayloadRows, a card of connection rows from ConnectionRows, the certificate note, a
 * spacer and the phone name field. AdvancedScreen captures the seven fields at construction. They
 * go unchanged into both row lambdas, so both cards read the same settings state and write through
 * the same host and store.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDNavigator;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The advanced screen's body, moved here from SettingsContentLambda (kind 0, where R8 had merged
 * it with the schedule bodies): the payload switches in a card, the connection card (client
 * certificate and server certificates) with its note, and the phone name. state is the settings
 * host, payload the section, extra the settings store, stateHolder the settings state, values the
 * activity, callback the hosts sent to over https, options the navigator.
 */
public final class AdvancedContent implements Function3 {
    /**
     * Each field holds the constructor argument in the same position and is cast back to that type
     * where it is used; only stateHolder keeps its own type, as it is read directly.
     */
    public final Object state;
    public final Object payload;
    public final Object extra;
    public final MutableState stateHolder;
    public final Object values;
    public final Object callback;
    public final Object options;

    public AdvancedContent(final ConnectionSettingsHost state, final LDSection payload, final SettingsStore extra, final MutableState stateHolder, final Activity values, final List callback, final LDNavigator options) {
        this.state = state;
        this.payload = payload;
        this.extra = extra;
        this.stateHolder = stateHolder;
        this.values = values;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final Composer composer2 = (Composer)o2;
        final int intValue2 = (int)o3;
        int n6;
        // n6 is 1 unless the 0x11 bits of the flags are exactly 0x10, e.g. flags 0x10 give 0 and
        // 0x11 give 1. n6 and bit 0 decide in shouldExecute whether the body runs or the group is
        // skipped to its end.
        if ((intValue2 & 0x11) != 0x10) {
            n6 = 1;
        }
        else {
            n6 = 0;
        }
        if (composer2.shouldExecute(intValue2 & 0x1, n6 != 0)) {
            LazyFactory.sectionTitle(StringResources.stringResource(R.string.sync_advanced_title, composer2), null, composer2, 0);
            LazyFactory.sectionTitle(StringResources.stringResource(R.string.logs_payload, composer2), null, composer2, 0);
            final Modifier a4 = EmptyModifier.INSTANCE;
            // Both cards start from the same empty modifier; the payload card passes index 0 to
            // SectionAppear.item and the connection card index 1.
            final Modifier a3 = SectionAppear.item(a4, 0);
            final AdvancedPayloadRows payloadContent = new AdvancedPayloadRows((LDSection)this.payload, (SettingsStore)this.extra, this.stateHolder, (ConnectionSettingsHost)this.state);
            Cards.card(a3, 0.0f, ComposableLambdas.rememberLambda(1373960362, payloadContent, composer2), composer2, 384, 2);
            LazyFactory.sectionTitle(StringResources.stringResource(R.string.ld_advanced_connection, composer2), null, composer2, 0);
            final ConnectionRows connectionContent = new ConnectionRows((Activity)this.values, (ConnectionSettingsHost)this.state, (List)this.callback, (LDNavigator)this.options, this.stateHolder);
            Cards.card(SectionAppear.item(a4, 1), 0.0f, ComposableLambdas.rememberLambda(908097683, connectionContent, composer2), composer2, 384, 2);
            LazyFactory.sectionText(StringResources.stringResource(R.string.client_cert_description, composer2), null, 0L, 0.0f, TextSize.Small, composer2, 24576, 14);
            UiComponents.HeightSpacer(12.0f, composer2, 6);
            // deviceName may be null, and the field then gets an empty text instead of null.
            String phoneName = ((SettingsState)this.stateHolder.getValue()).deviceName;
            if (phoneName == null) {
                phoneName = "";
            }
            // The setter lambda is rebuilt only when the host instance changes or the slot is
            // still empty, so later recompositions hand PhoneNameField the same remembered
            // function.
            final boolean h = composer2.changedInstance(this.state);
            Object setter = composer2.rememberedValue();
            if (h || setter == Composer.Empty) {
                final ConnectionSettingsHost host = (ConnectionSettingsHost)this.state;
                final Function1 reference = name -> { host.setPhoneName((String) name); return Unit.INSTANCE; };
                composer2.updateRememberedValue(reference);
                setter = reference;
            }
            PhoneNameField.show(phoneName, (Function1)setter, composer2, 0);
        }
        else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
