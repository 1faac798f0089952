/*
 * Immutable holder read by BackupSummaryText: a null Integer count makes that text leave its line
 * out, while brokerCount and hasSecrets always produce one line each.
 */
package unnamed;

/**
 * What a backup holds, counted for the restore summary (missing from the source; written from
 * BackupScreens.backupSummary, which counts it, and the summary text, which lists it): webhooks of
 * each section and data types (null where the backup has no list), the usable brokers, and
 * whether it carries secrets.
 */
public final class BackupSummary {
    public final Integer healthWebhookCount;
    public final Integer screenTimeWebhookCount;
    public final Integer dataTypeCount;
    /**
     * A primitive, so a zero broker count still prints a line.
     */
    public final int brokerCount;
    public final boolean hasSecrets;

    public BackupSummary(Integer healthWebhookCount, Integer screenTimeWebhookCount, Integer dataTypeCount, int brokerCount, boolean hasSecrets) {
        this.healthWebhookCount = healthWebhookCount;
        this.screenTimeWebhookCount = screenTimeWebhookCount;
        this.dataTypeCount = dataTypeCount;
        this.brokerCount = brokerCount;
        this.hasSecrets = hasSecrets;
    }
}
