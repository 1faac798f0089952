/*
 * Pairs a kind tag with an insertion-ordered feature set. Kind 0 wraps a set the caller passes,
 * and kind 1 starts with a new empty set.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class FeatureGroup
{
    public final byte kind;
    public final LinkedHashSet features;

    public FeatureGroup(final LinkedHashSet features) {
        this.kind = 0;
        // Stores the caller's set itself, so later changes to that set show through here.
        this.features = features;
    }

    public FeatureGroup() {
        this.kind = 1;
        this.features = new LinkedHashSet<>();
    }

    @Override
    public final String toString() {
        // Only kind 0 lists its features, e.g. a set of a then b prints
        // ResolvedFeatureGroup(features=[a, b]). Kind 1 falls back to Object's text.
        switch (this.kind) {
            case 0: {
                final StringBuilder sb = new StringBuilder("ResolvedFeatureGroup(features=");
                sb.append(this.features);
                sb.append(")");
                return sb.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
