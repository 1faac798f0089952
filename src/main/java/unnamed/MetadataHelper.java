/*
 * Shared empty HealthData and default MutationJob, plus a helper that copies one metadata entry's
 * JSON into a record writer.
 */
package unnamed;

public abstract class MetadataHelper {
    public static final HealthData EMPTY = new HealthData(null, null, null, null, -1);
    public static final MutationJob DEFAULT_JOB = new MutationJob();

    public static final void writeMetadata(RecordJsonWriter writer, HealthData healthData, String str) {
        // Looks up the key that StringUtils2.keyBefore derives from str and '#', and writes
        // nothing when no entry matches.
        MetadataEntry entry = (MetadataEntry) healthData.metadata.get(StringUtils2.keyBefore(str, '#'));
        if (entry != null) {
            writer.put("metadata", entry.toJson());
        }
    }
}
