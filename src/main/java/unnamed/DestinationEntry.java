/*
 * Holds one destination's fields. A second constructor fills in defaults from a bit mask.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * One webhook destination as the app sends to it: the stored entry's id, url and format, with its
 * signing secret and headers read from the secret preferences. The secret may be null.
 */
public final class DestinationEntry {
    public final String id;
    public final String url;
    public final String format;
    public final String secret;
    public final Map headers;

    public DestinationEntry(String id, String url, String format, String secret, Map headers) {
        // These getClass() calls throw NullPointerException if id, url, format or headers is null.
        // Only secret may be null.
        id.getClass();
        url.getClass();
        format.getClass();
        headers.getClass();
        this.id = id;
        this.url = url;
        this.format = format;
        this.secret = secret;
        this.headers = headers;
    }

    // With defaults: bit 4 gives format "default", bit 8 no secret, bit 16 no headers.
    public DestinationEntry(String id, String url, String secret, int mask, Map headers) {
        // The format is "default" for every mask. Example: mask 24 sets bits 8 and 16, giving a
        // null secret and an empty header map whatever was passed. Mask 0 keeps both arguments.
        this(id, url, "default", (mask & 8) != 0 ? null : secret, (mask & 16) != 0 ? MapsKt.emptyMap() : headers);
    }
}
