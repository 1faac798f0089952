/*
 * Composes the rows of the payload card. On the health section it adds switches for daily totals
 * and record metadata, and on every section the keep-full-payloads and plain-http switches. Each
 * switch takes its checked value from the SettingsState in valueC at the time of composition and
 * writes through a remembered setter lambda. Three setters call the SettingsStore in valueB, and
 * the plain-http setter calls the ConnectionSettingsHost in valueD. AdvancedContent builds this
 * lambda and passes it to the payload card as content.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.ui.ld.LDSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The advanced screen's payload switches, moved here from ComposeBlock (kind 2, where R8 had
 * merged it with other bodies): daily totals and record metadata (the health section only), keep
 * full payloads and allow plain http. valueA is the section, valueB the settings store, valueC the
 * state the switches read, valueD the settings host.
 */
public final class AdvancedPayloadRows implements Function2 {
    /**
     * The fields keep constructor order and are cast to LDSection, SettingsStore, MutableState and
     * ConnectionSettingsHost at the top of invoke, so passing them in another order throws
     * ClassCastException there.
     */
    public final Object valueA;
    public final Object valueB;
    public final Object valueC;
    public final Object valueD;

    public AdvancedPayloadRows(Object first, Object second, Object third, Object fourth) {
        this.valueA = first;
        this.valueB = second;
        this.valueC = third;
        this.valueD = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // empty is the composer's marker for a slot with nothing remembered yet; each setter below
        // is built when its slot still holds it.
        Object empty = Composer.Empty;
        LDSection section = (LDSection) valueA;
        SettingsStore onAction = (SettingsStore) valueB;
        MutableState uiState = (MutableState) valueC;
        ConnectionSettingsHost stateHost = (ConnectionSettingsHost) valueD;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // (changed & 3) != 2 is false only when the low two bits equal 2, e.g. changed 2 gives
        // false while 0, 1 and 3 give true; together with bit 0 this decides between composing the
        // rows and skipping the group.
        if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The replace groups have distinct keys for each branch, so switching sections
            // replaces the slot contents instead of reusing mismatched ones.
            if(section == LDSection.Health) {
                composer.startReplaceGroup(614879959);
                String totalsTitle = StringResources.stringResource(R.string.health_daily_totals_title, composer);
                boolean includeDailyTotals = ((SettingsState) uiState.getValue()).includeDailyTotals;
                boolean totalsChanged = composer.changedInstance(onAction);
                Object onTotals = composer.rememberedValue();
                if(totalsChanged || onTotals == empty) {
                    // The bound setter is rebuilt only when the SettingsStore instance changes.
                    onTotals = (Function1) v -> { onAction.setIncludeDailyTotals((Boolean) v); return Unit.INSTANCE; };
                    composer.updateRememberedValue(onTotals);
                }
                SettingsRows.switchRow(totalsTitle, includeDailyTotals, (Function1) onTotals, null, StringResources.stringResource(R.string.health_daily_totals_description, composer), false, false, composer, 0, 0x68);
                String metadataTitle = StringResources.stringResource(R.string.health_record_metadata_title, composer);
                boolean includeRecordMetadata = ((SettingsState) uiState.getValue()).includeRecordMetadata;
                // Each switch reads its own remembered slot without a key, in call order, so
                // removing or reordering one of these blocks would hand the following switches the
                // wrong stored lambda.
                boolean metadataChanged = composer.changedInstance(onAction);
                Object onMetadata = composer.rememberedValue();
                if(metadataChanged || onMetadata == empty) {
                    onMetadata = (Function1) v -> { onAction.setIncludeRecordMetadata((Boolean) v); return Unit.INSTANCE; };
                    composer.updateRememberedValue(onMetadata);
                }
                SettingsRows.switchRow(metadataTitle, includeRecordMetadata, (Function1) onMetadata, null, StringResources.stringResource(R.string.health_record_metadata_description, composer), false, false, composer, 0, 0x68);
                composer.endGroup(false);
            }
            else {
                // This branch opens an empty group so the slot structure stays balanced
                // with the Health branch.
                composer.startReplaceGroup(615495960);
                composer.endGroup(false);
            }

            String keepFullPayloads = StringResources.stringResource(R.string.logs_keep_full_payloads, composer);
            boolean keepFullPayloads2 = ((SettingsState) uiState.getValue()).keepFullPayloads;
            boolean payloadsChanged = composer.changedInstance(onAction);
            Object onPayloads = composer.rememberedValue();
            if(payloadsChanged || onPayloads == empty) {
                onPayloads = (Function1) v -> { onAction.setKeepFullPayloads((Boolean) v); return Unit.INSTANCE; };
                composer.updateRememberedValue(onPayloads);
            }
            // The description text follows the current keepFullPayloads value and switches
            // between the on and off strings.
            SettingsRows.switchRow(keepFullPayloads, keepFullPayloads2, (Function1) onPayloads, null, StringResources.stringResource((((SettingsState) uiState.getValue()).keepFullPayloads) ? R.string.logs_keep_full_payloads_on : R.string.logs_keep_full_payloads_off, composer), false, false, composer, 0, 0x68);
            String allowHttpWebhooks = StringResources.stringResource(R.string.webhook_allow_plain_http, composer);
            // The checked value comes from SettingsState, not from stateHost, so a toggle shows on
            // the switch only once the write appears in that state.
            boolean allowHttpWebhooks2 = ((SettingsState) uiState.getValue()).allowPlainHttp;
            boolean hostChanged = composer.changedInstance(stateHost);
            Object onAllowHttp = composer.rememberedValue();
            if(hostChanged || onAllowHttp == empty) {
                // Unlike the other switches, this one is bound to stateHost rather than
                // onAction, so only a change of the host rebuilds it.
                onAllowHttp = (Function1) v -> { stateHost.setAllowHttpWebhooks((Boolean) v); return Unit.INSTANCE; };
                composer.updateRememberedValue(onAllowHttp);
            }
            SettingsRows.switchRow(allowHttpWebhooks, allowHttpWebhooks2, (Function1) onAllowHttp, null, StringResources.stringResource(R.string.webhook_allow_plain_http_description, composer), false, false, composer, 0, 0x68);
        }
        else {
            // When skipped, the rows and their remembered setters stay as they were last composed.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
