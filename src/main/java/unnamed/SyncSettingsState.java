/*
 * Immutable snapshot of a sync settings screen. It holds saved data, access and option flags,
 * certificate, trust and name values, in-progress flags for syncing, previewing, pinging and
 * exporting, result states, export text, a refresh counter and app choices. copy builds a changed
 * instance, taking each field from the old state or from its argument by mask bit. equals,
 * hashCode and toString each cover all 23 fields in constructor order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SyncSettingsState {

    /**
     * Compared and hashed by direct calls, so equals and hashCode need it non-null. copy keeps the
     * old value when mask bit 1 is set.
     */
    public final ScreenTimeSnapshot saved;

    /**
     * Like every boolean here, compared with == in equals and folded into the hash through
     * HashUtils.mixBoolean; mask bit 2.
     */
    public final boolean hasUsageAccess;

    public final boolean allowHttpWebhooks;

    /**
     * May be null: equals uses Intrinsics.areEqual and hashCode counts null as 0. Mask bit 8.
     */
    public final String clientCertAlias;

    /**
     * Like saved, called directly by equals and hashCode, so they need it non-null; mask bit 16.
     * It is held by reference, so changes made to the map elsewhere show up in this state.
     */
    public final Map serverTrust;

    /**
     * May be null and is handled like clientCertAlias; mask bit 32.
     */
    public final String phoneName;

    public final boolean failureNotificationsEnabled;

    /**
     * Plain int compared with == and folded into the hash through HashUtils.combineInt; mask bit
     * 128.
     */
    public final int failureThreshold;

    public final boolean secretsUnavailable;

    public final boolean secretsNeedReentry;

    /**
     * May be null; mask bit 1024.
     */
    public final String mqttLastStatus;

    /**
     * The five in-progress flags from here through isExporting use mask bits 2048, 4096, 8192,
     * 16384 and 32768, in declaration order.
     */
    public final boolean isSyncing;

    public final boolean workerSyncing;

    public final boolean isPreviewing;

    public final boolean isPinging;

    public final boolean isExporting;

    /**
     * May be null. Equality goes to LoadState's own equals through Intrinsics.areEqual. Mask bit
     * 65536, with refused at 131072 and previewProblem at 524288.
     */
    public final LoadState syncMessage;

    public final LoadState refused;

    /**
     * May be null; mask bit 262144, while exportJson uses 1048576.
     */
    public final String previewData;

    public final LoadState previewProblem;

    public final String exportJson;

    /**
     * Takes part in equals and hashCode, so a copy that changes only this number is unequal to the
     * state it came from. Mask bit 2097152.
     */
    public final int refreshKey;

    /**
     * May be null; it uses the highest mask bit, 4194304. It is compared with List equals, so the
     * same elements in another order count as a different state.
     */
    public final List appChoices;

    /**
     * Stores every argument as given, with no checks. The map and list are kept by reference.
     */
    public SyncSettingsState(ScreenTimeSnapshot saved, boolean hasUsageAccess, boolean allowHttpWebhooks, String clientCertAlias, Map serverTrust, String phoneName, boolean failureNotificationsEnabled, int failureThreshold, boolean secretsUnavailable, boolean secretsNeedReentry, String mqttLastStatus, boolean isSyncing, boolean workerSyncing, boolean isPreviewing, boolean isPinging, boolean isExporting, LoadState syncMessage, LoadState refused, String previewData, LoadState previewProblem, String exportJson, int refreshKey, List appChoices) {
        super();
        this.saved = saved;
        this.hasUsageAccess = hasUsageAccess;
        this.allowHttpWebhooks = allowHttpWebhooks;
        this.clientCertAlias = clientCertAlias;
        this.serverTrust = serverTrust;
        this.phoneName = phoneName;
        this.failureNotificationsEnabled = failureNotificationsEnabled;
        this.failureThreshold = failureThreshold;
        this.secretsUnavailable = secretsUnavailable;
        this.secretsNeedReentry = secretsNeedReentry;
        this.mqttLastStatus = mqttLastStatus;
        this.isSyncing = isSyncing;
        this.workerSyncing = workerSyncing;
        this.isPreviewing = isPreviewing;
        this.isPinging = isPinging;
        this.isExporting = isExporting;
        this.syncMessage = syncMessage;
        this.refused = refused;
        this.previewData = previewData;
        this.previewProblem = previewProblem;
        this.exportJson = exportJson;
        this.refreshKey = refreshKey;
        this.appChoices = appChoices;
    }

    // Each set bit of the mask keeps the current value of the matching field.
    public static SyncSettingsState copy(SyncSettingsState state, ScreenTimeSnapshot savedArg, boolean hasUsageAccessArg, boolean allowHttpWebhooksArg, String clientCertAliasArg, Map serverTrustArg, String phoneNameArg, boolean failureNotificationsEnabledArg, int failureThresholdArg, boolean secretsUnavailableArg, boolean secretsNeedReentryArg, String mqttLastStatusArg, boolean isSyncingArg, boolean workerSyncingArg, boolean isPreviewingArg, boolean isPingingArg, boolean isExportingArg, LoadState syncMessageArg, LoadState refusedArg, String previewDataArg, LoadState previewProblemArg, String exportJsonArg, int refreshKeyArg, List appChoicesArg, int mask) {
        ScreenTimeSnapshot saved;
        boolean hasUsageAccess;
        boolean allowHttpWebhooks;
        String clientCertAlias;
        Map serverTrust;
        String phoneName;
        boolean failureNotificationsEnabled;
        int failureThreshold;
        boolean secretsUnavailable;
        boolean secretsNeedReentry;
        String mqttLastStatus;
        boolean isSyncing;
        boolean workerSyncing;
        boolean isPreviewing;
        boolean isPinging;
        boolean isExporting;
        LoadState syncMessage;
        LoadState refused;
        String previewData;
        LoadState previewProblem;
        String exportJson;
        int refreshKey;
        List appChoices;
        // A set bit ignores the matching argument entirely, so its value can be anything.
        if ((mask & 1) != 0) {
            saved = state.saved;
        } else {
            saved = savedArg;
        }
        if ((mask & 2) != 0) {
            hasUsageAccess = state.hasUsageAccess;
        } else {
            hasUsageAccess = hasUsageAccessArg;
        }
        if ((mask & 4) != 0) {
            allowHttpWebhooks = state.allowHttpWebhooks;
        } else {
            allowHttpWebhooks = allowHttpWebhooksArg;
        }
        if ((mask & 8) != 0) {
            clientCertAlias = state.clientCertAlias;
        } else {
            clientCertAlias = clientCertAliasArg;
        }
        if ((mask & 16) != 0) {
            serverTrust = state.serverTrust;
        } else {
            serverTrust = serverTrustArg;
        }
        if ((mask & 32) != 0) {
            phoneName = state.phoneName;
        } else {
            phoneName = phoneNameArg;
        }
        if ((mask & 64) != 0) {
            failureNotificationsEnabled = state.failureNotificationsEnabled;
        } else {
            failureNotificationsEnabled = failureNotificationsEnabledArg;
        }
        if ((mask & 128) != 0) {
            failureThreshold = state.failureThreshold;
        } else {
            failureThreshold = failureThresholdArg;
        }
        if ((mask & 256) != 0) {
            secretsUnavailable = state.secretsUnavailable;
        } else {
            secretsUnavailable = secretsUnavailableArg;
        }
        if ((mask & 512) != 0) {
            secretsNeedReentry = state.secretsNeedReentry;
        } else {
            secretsNeedReentry = secretsNeedReentryArg;
        }
        if ((mask & 1024) != 0) {
            mqttLastStatus = state.mqttLastStatus;
        } else {
            mqttLastStatus = mqttLastStatusArg;
        }
        if ((mask & 2048) != 0) {
            isSyncing = state.isSyncing;
        } else {
            isSyncing = isSyncingArg;
        }
        if ((mask & 4096) != 0) {
            workerSyncing = state.workerSyncing;
        } else {
            workerSyncing = workerSyncingArg;
        }
        if ((mask & 8192) != 0) {
            isPreviewing = state.isPreviewing;
        } else {
            isPreviewing = isPreviewingArg;
        }
        if ((mask & 16384) != 0) {
            isPinging = state.isPinging;
        } else {
            isPinging = isPingingArg;
        }
        if ((mask & 32768) != 0) {
            isExporting = state.isExporting;
        } else {
            isExporting = isExportingArg;
        }
        if ((mask & 65536) != 0) {
            syncMessage = state.syncMessage;
        } else {
            syncMessage = syncMessageArg;
        }
        if ((mask & 131072) != 0) {
            refused = state.refused;
        } else {
            refused = refusedArg;
        }
        if ((mask & 262144) != 0) {
            previewData = state.previewData;
        } else {
            previewData = previewDataArg;
        }
        if ((mask & 524288) != 0) {
            previewProblem = state.previewProblem;
        } else {
            previewProblem = previewProblemArg;
        }
        if ((mask & 1048576) != 0) {
            exportJson = state.exportJson;
        } else {
            exportJson = exportJsonArg;
        }
        if ((mask & 2097152) != 0) {
            refreshKey = state.refreshKey;
        } else {
            refreshKey = refreshKeyArg;
        }
        if ((mask & 4194304) != 0) {
            appChoices = state.appChoices;
        } else {
            appChoices = appChoicesArg;
        }
        // Always returns a new instance, even when the mask keeps every field.
        return new SyncSettingsState(saved, hasUsageAccess, allowHttpWebhooks, clientCertAlias, serverTrust, phoneName, failureNotificationsEnabled, failureThreshold, secretsUnavailable, secretsNeedReentry, mqttLastStatus, isSyncing, workerSyncing, isPreviewing, isPinging, isExporting, syncMessage, refused, previewData, previewProblem, exportJson, refreshKey, appChoices);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SyncSettingsState)) {
            return false;
        }
        SyncSettingsState other = (SyncSettingsState) object;
        // Checks run in field order and stop at the first mismatch. saved and serverTrust use
        // their own equals, and every other reference field goes through the null-tolerant
        // Intrinsics.areEqual.
        return this.saved.equals(other.saved)
                && this.hasUsageAccess == other.hasUsageAccess
                && this.allowHttpWebhooks == other.allowHttpWebhooks
                && Intrinsics.areEqual(this.clientCertAlias, other.clientCertAlias)
                && this.serverTrust.equals(other.serverTrust)
                && Intrinsics.areEqual(this.phoneName, other.phoneName)
                && this.failureNotificationsEnabled == other.failureNotificationsEnabled
                && this.failureThreshold == other.failureThreshold
                && this.secretsUnavailable == other.secretsUnavailable
                && this.secretsNeedReentry == other.secretsNeedReentry
                && Intrinsics.areEqual(this.mqttLastStatus, other.mqttLastStatus)
                && this.isSyncing == other.isSyncing
                && this.workerSyncing == other.workerSyncing
                && this.isPreviewing == other.isPreviewing
                && this.isPinging == other.isPinging
                && this.isExporting == other.isExporting
                && Intrinsics.areEqual(this.syncMessage, other.syncMessage)
                && Intrinsics.areEqual(this.refused, other.refused)
                && Intrinsics.areEqual(this.previewData, other.previewData)
                && Intrinsics.areEqual(this.previewProblem, other.previewProblem)
                && Intrinsics.areEqual(this.exportJson, other.exportJson)
                && this.refreshKey == other.refreshKey
                && Intrinsics.areEqual(this.appChoices, other.appChoices);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in constructor order, with 31 as the factor given either directly or
        // to the HashUtils helpers. Null references add 0. Since the same fields feed equals,
        // equal states get equal hashes.
        int result = HashUtils.mixBoolean(HashUtils.mixBoolean(this.saved.hashCode() * 31, 31, this.hasUsageAccess), 31, this.allowHttpWebhooks);
        String clientCertAlias = this.clientCertAlias;
        result = HashUtils.mixMap((result + (clientCertAlias == null ? 0 : clientCertAlias.hashCode())) * 31, 31, this.serverTrust);
        String phoneName = this.phoneName;
        result = HashUtils.mixBoolean((result + (phoneName == null ? 0 : phoneName.hashCode())) * 31, 31, this.failureNotificationsEnabled);
        result = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.combineInt(this.failureThreshold, result, 31), 31, this.secretsUnavailable), 31, this.secretsNeedReentry);
        String mqttLastStatus = this.mqttLastStatus;
        result = HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean(HashUtils.mixBoolean((result + (mqttLastStatus == null ? 0 : mqttLastStatus.hashCode())) * 31, 31, this.isSyncing), 31, this.workerSyncing), 31, this.isPreviewing), 31,
                this.isPinging), 31, this.isExporting);
        LoadState syncMessage = this.syncMessage;
        // Example of the plain steps: with a running value of 2 and a null syncMessage the result
        // is 62; a refused whose hash is 5 then gives (62 + 5) * 31 = 2077.
        result = (result + (syncMessage == null ? 0 : syncMessage.hashCode())) * 31;
        LoadState refused = this.refused;
        result = (result + (refused == null ? 0 : refused.hashCode())) * 31;
        String previewData = this.previewData;
        result = (result + (previewData == null ? 0 : previewData.hashCode())) * 31;
        LoadState previewProblem = this.previewProblem;
        result = (result + (previewProblem == null ? 0 : previewProblem.hashCode())) * 31;
        String exportJson = this.exportJson;
        result = (result + (exportJson == null ? 0 : exportJson.hashCode())) * 31;
        result = HashUtils.combineInt(this.refreshKey, result, 31);
        List appChoices = this.appChoices;
        // The last field is added without a further multiply.
        return result + (appChoices != null ? appChoices.hashCode() : 0);
    }

    /**
     * Produces the fixed label followed by name=value pairs for all 23 fields, separated by commas
     * and closed by a parenthesis. Null fields print as null.
     */
    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ScreenTimeUiState(saved=");
        stringBuilder.append(this.saved);
        stringBuilder.append(", hasUsageAccess=");
        stringBuilder.append(this.hasUsageAccess);
        stringBuilder.append(", allowHttpWebhooks=");
        stringBuilder.append(this.allowHttpWebhooks);
        stringBuilder.append(", clientCertAlias=");
        stringBuilder.append(this.clientCertAlias);
        stringBuilder.append(", serverTrust=");
        stringBuilder.append(this.serverTrust);
        stringBuilder.append(", phoneName=");
        stringBuilder.append(this.phoneName);
        stringBuilder.append(", failureNotificationsEnabled=");
        stringBuilder.append(this.failureNotificationsEnabled);
        stringBuilder.append(", failureThreshold=");
        stringBuilder.append(this.failureThreshold);
        stringBuilder.append(", secretsUnavailable=");
        stringBuilder.append(this.secretsUnavailable);
        stringBuilder.append(", secretsNeedReentry=");
        stringBuilder.append(this.secretsNeedReentry);
        stringBuilder.append(", mqttLastStatus=");
        stringBuilder.append(this.mqttLastStatus);
        stringBuilder.append(", isSyncing=");
        stringBuilder.append(this.isSyncing);
        stringBuilder.append(", workerSyncing=");
        stringBuilder.append(this.workerSyncing);
        stringBuilder.append(", isPreviewing=");
        stringBuilder.append(this.isPreviewing);
        stringBuilder.append(", isPinging=");
        stringBuilder.append(this.isPinging);
        stringBuilder.append(", isExporting=");
        stringBuilder.append(this.isExporting);
        stringBuilder.append(", syncMessage=");
        stringBuilder.append(this.syncMessage);
        stringBuilder.append(", refused=");
        stringBuilder.append(this.refused);
        stringBuilder.append(", previewData=");
        stringBuilder.append(this.previewData);
        stringBuilder.append(", previewProblem=");
        stringBuilder.append(this.previewProblem);
        stringBuilder.append(", exportJson=");
        stringBuilder.append(this.exportJson);
        stringBuilder.append(", refreshKey=");
        stringBuilder.append(this.refreshKey);
        stringBuilder.append(", appChoices=");
        stringBuilder.append(this.appChoices);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
