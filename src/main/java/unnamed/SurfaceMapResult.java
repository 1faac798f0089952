/*
 * An n60 result holding two maps, deferred and outputSurfaceMap. Its equality, hash and text all
 * come from both maps.
 */
package unnamed;

import java.util.Map;

public final class SurfaceMapResult implements n60
{
    public final Map deferred;
    public final Map outputSurfaceMap;

    public SurfaceMapResult(final Map deferred, final Map outputSurfaceMap) {
        super();
        this.deferred = deferred;
        this.outputSurfaceMap = outputSurfaceMap;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        // Equal when it is the same object, or another SurfaceMapResult whose two maps are each
        // equal. Null or another type gives false.
        if (this != o) {
            if (o instanceof SurfaceMapResult) {
                final SurfaceMapResult surfaceMapResult = (SurfaceMapResult)o;
                if (this.deferred.equals(surfaceMapResult.deferred) && this.outputSurfaceMap.equals(surfaceMapResult.outputSurfaceMap)) {
                    return b;
                }
            }
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // For example, two empty maps hash to 0 each, so the result is 31 * 0 + 0 = 0.
        return this.deferred.hashCode() * 31 + this.outputSurfaceMap.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Success(deferred=..., outputSurfaceMap=...) with each map's own text.
        final StringBuilder sb = new StringBuilder("Success(deferred=");
        sb.append(this.deferred);
        sb.append(", outputSurfaceMap=");
        sb.append(this.outputSurfaceMap);
        sb.append(")");
        return sb.toString();
    }
}
