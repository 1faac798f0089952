/*
 * Value type that groups the shared headers, the URLs that do not carry them, and an optional
 * secret. equals and hashCode cover all three fields, so two identical configurations compare
 * equal.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The section-wide form of a destination list: the shared header map, the URLs that do not carry
 * it, and the shared secret (null when none).
 */
public final class DestinationDefaults {
    public final Map headers;
    public final List urlsWithoutHeaders;
    public final String secret;

    public DestinationDefaults(Map headers, List urlsWithoutHeaders, String secret) {
        // Calling getClass() here acts as a null check. A null map or list throws
        // NullPointerException during construction.
        headers.getClass();
        urlsWithoutHeaders.getClass();
        this.headers = headers;
        this.urlsWithoutHeaders = urlsWithoutHeaders;
        this.secret = secret;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DestinationDefaults)) {
            return false;
        }
        DestinationDefaults other = (DestinationDefaults) obj;
        // headers and urlsWithoutHeaders cannot be null after the constructor, so only secret
        // needs a null-aware comparison.
        return this.headers.equals(other.headers) && this.urlsWithoutHeaders.equals(other.urlsWithoutHeaders) && (this.secret == null ? other.secret == null : this.secret.equals(other.secret));
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31, and a null secret adds 0. Equal objects
        // therefore get equal hashes.
        return (this.headers.hashCode() * 31 + this.urlsWithoutHeaders.hashCode()) * 31 + (this.secret == null ? 0 : this.secret.hashCode());
    }

    @Override
    public final String toString() {
        return "DestinationDefaults(headers=" + this.headers + ", urlsWithoutHeaders=" + this.urlsWithoutHeaders + ", secret=" + this.secret + ")";
    }
}
