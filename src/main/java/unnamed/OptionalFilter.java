/*
 * Wraps an optional Function1. Two instances are equal only when they hold the very same transform
 * object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class OptionalFilter {

    public final Function1 transform;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        final boolean b = o instanceof OptionalFilter;
        if (b) {
            final OptionalFilter optionalFilter = (OptionalFilter) o;
            if (transform == optionalFilter.transform) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final Function1 transform = this.transform;
        // A null transform hashes to 0. Because equality is by reference, equal instances always
        // share a hash.
        return 28629151 * ((transform != null) ? transform.hashCode() : 0);
    }

    public static final OptionalFilter defaultInstance;
    static {
        // Passing 63 sets bit 0, so defaultInstance holds a null transform.
        defaultInstance = new OptionalFilter(63, null);
    }

    public OptionalFilter(final int n, final Function1 transform) {
        // When bit 0 of n is set, transform is ignored and null is stored instead, so n = 1 with
        // any function gives null.
        final Function1 value = (n & 1) != 0 ? null : transform;
        this.transform = value;
    }
}
