/*
 * Immutable pair of au1 values, size modifiers and non-size modifiers, that is compared, hashed
 * and printed by both fields.
 */
package unnamed;

public final class ExtractedSizeModifiers {
    public final au1 nonSizeModifiers;
    public final au1 sizeModifiers;

    /**
     * Size modifiers are always yt1.a here. When (i & 2) is nonzero, the given nonSizeModifiers is
     * dropped for yt1.a as well: i = 2 gives (yt1.a, yt1.a), while i = 0 keeps the argument.
     */
    public ExtractedSizeModifiers(au1 nonSizeModifiers, int i) {
        this(yt1.a, (i & 2) != 0 ? yt1.a : nonSizeModifiers);
    }

    public ExtractedSizeModifiers(au1 sizeModifiers, au1 nonSizeModifiers) {
        this.sizeModifiers = sizeModifiers;
        this.nonSizeModifiers = nonSizeModifiers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtractedSizeModifiers)) {
            return false;
        }
        ExtractedSizeModifiers extractedSizeModifiers = (ExtractedSizeModifiers) obj;
        return ud2.m(this.sizeModifiers, extractedSizeModifiers.sizeModifiers) && ud2.m(this.nonSizeModifiers, extractedSizeModifiers.nonSizeModifiers);
    }

    @Override
    public final int hashCode() {
        // The hash is sizeModifiers' hash times 31 plus nonSizeModifiers' hash, so swapping the
        // two fields usually changes it.
        return this.nonSizeModifiers.hashCode() + (this.sizeModifiers.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ExtractedSizeModifiers(sizeModifiers=" + this.sizeModifiers + ", nonSizeModifiers=" + this.nonSizeModifiers + ')';
    }
}
