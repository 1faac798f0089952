/*
 * Holds one pairing offer as a value. All four fields are set once in the constructor, and equals,
 * hashCode and toString are built from all of them, so two offers with the same fields count as
 * one in sets and maps.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * What a pairing link offers: a webhook destination (url and an optional signing secret) under a
 * display name, and the log categories it takes. Compared by all fields.
 */
public final class PingRequest {
    public final String name;
    public final String url;
    public final String secret;
    public final Set sources;

    public PingRequest(String name, String url, String secret, Set sources) {
        this.name = name;
        this.url = url;
        this.secret = secret;
        this.sources = sources;
    }

    /**
     * The name the pairing link gave, as the paired-result screen and its messages show it.
     */
    public final String displayName() {
        return this.name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PingRequest)) {
            return false;
        }
        PingRequest other = (PingRequest) obj;
        // Only secret goes through areEqual, which treats two nulls as equal. name, url and
        // sources are dereferenced directly.
        return this.name.equals(other.name) && this.url.equals(other.url) && Intrinsics.areEqual(this.secret, other.secret)
                && this.sources.equals(other.sources);
    }

    public final int hashCode() {
        int hash = (this.name.hashCode() * 31 + this.url.hashCode()) * 31;
        // Fields are chained with the multiplier 31 in field order. A null secret contributes 0,
        // matching how areEqual handles null.
        return (hash + (this.secret == null ? 0 : this.secret.hashCode())) * 31 + this.sources.hashCode();
    }

    public final String toString() {
        return "PingRequest(name=" + this.name + ", url=" + this.url + ", secret=" + this.secret + ", sources=" + this.sources + ")";
    }
}
