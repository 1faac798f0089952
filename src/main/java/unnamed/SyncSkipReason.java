/*
 * Enum of seven constants. getEntries returns the Kotlin EnumEntries list, built once from
 * values() in declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyncSkipReason {
    SCREEN_TIME_KEPT,
    IPHONE_ANDROID_TYPES_KEPT,
    IPHONE_BASE_TOPIC_KEPT,
    IPHONE_PHONE_NAME_KEPT,
    UNSENDABLE_HEADERS_SKIPPED,
    BROKER_HOST_UNUSABLE,
    BROKER_PORT_UNUSABLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
