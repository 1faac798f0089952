/*
 * Maps a log category to its preference keys: HEALTH_CONNECT gets the health keys, and every other
 * category, null included, gets the screen-time keys.
 */
package unnamed;

/**
 * The companion object of DestinationStore: picks the key set of a log category.
 */
public final class SectionKeyMapper {
    public static SectionKeys keysFor(LogCategory category) {
        return category == LogCategory.HEALTH_CONNECT ? DestinationStore.healthKeys : DestinationStore.screentimeKeys;
    }
}
