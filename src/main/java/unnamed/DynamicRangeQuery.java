package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

/** Provides dynamic range related queries for dynamic range profiles. */
public interface DynamicRangeQuery {

    /**
     * Returns the platform camera2 profiles that these queries are based on.
     */
    public abstract DynamicRangeProfiles getProfiles();

    public abstract Set getSupportedRanges();

    /**
     * Returns the ranges that can be combined with the given range; the element types are not
     * fixed here.
     */
    public abstract Set getSupportedRangesFor(RangeProfile range);

}
