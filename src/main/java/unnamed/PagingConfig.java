/*
 * Immutable paging settings made of a source, options, tags, an enabled flag, a positive page size
 * and an optional name, compared and hashed over all six values. The second constructor takes a
 * bitmask that swaps chosen arguments for defaults and then delegates to the checked constructor.
 */
package unnamed;

import java.util.Set;

public final class PagingConfig {
    public final boolean enabled;
    public final String name;
    public final PageOptions options;
    public final int pageSize;
    public final PageSource source;
    public final Set tags;

    public PagingConfig(PageSource source, PageOptions options, Set tags, boolean enabled, int pageSize, String name) {
        this.source = source;
        this.options = options;
        this.tags = tags;
        this.enabled = enabled;
        this.pageSize = pageSize;
        this.name = name;
        // The fields are assigned before this check, but a zero or negative size still ends
        // construction with an exception rather than yielding a config.
        if (pageSize <= 0) {
            Errors.illegalArgument("pageSize must be positive.");
            throw null;
        }
    }

    // Bits of defaults pick which arguments fall back to their default values
    public PagingConfig(PageSource source, PageOptions options, Set tags, boolean enabled, int pageSize, String name, int defaults) {
        // Example: defaults = 0x18 sets bits 0x8 and 0x10, so enabled becomes true and pageSize
        // becomes 1000, while tags and name keep the passed values; bits 0x1 and 0x2 change
        // nothing here.
        this(source, options, (defaults & 4) != 0 ? EmptySetValue.INSTANCE : tags, (defaults & 8) != 0 ? true : enabled, (defaults & 0x10) != 0 ? 1000 : pageSize, (defaults & 0x20) != 0 ? null : name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> cls = obj != null ? obj.getClass() : null;
        if (PagingConfig.class.equals(cls)) {
            PagingConfig other = (PagingConfig) obj;
            return Values.areEqual(this.source, other.source) && Values.areEqual(this.options, other.options) && Values.areEqual(this.tags, other.tags) && this.enabled == other.enabled && this.pageSize == other.pageSize && Values.areEqual(this.name, other.name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = ((SourceBase) this.source).hashCode() * 31;
        result = (this.options.hashCode() + result) * 31;
        result = (Hashing.mixBoolean((this.tags.hashCode() + result) * 31, 31, this.enabled) + this.pageSize) * 31;
        return (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
    }
}
