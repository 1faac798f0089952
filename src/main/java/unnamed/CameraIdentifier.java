/*
 * Identifies a camera by a non-empty list of camera ID strings plus an optional CompatId, and
 * gives it value semantics: equality, hashing and the string form all combine both fields.
 * getInternalId works only when the list holds exactly one ID.
 */
package unnamed;

import java.util.ArrayList;

public final class CameraIdentifier {
    public final ArrayList cameraIds;
    public final CompatId compatId;

    public CameraIdentifier(ArrayList arrayList, CompatId compatId) {
        this.cameraIds = arrayList;
        this.compatId = compatId;
        // The check runs after both fields are assigned; an empty list fails it, so every
        // constructed instance holds at least one ID.
        ErrorMessages.check(
                "Camera ID set cannot be empty.", !arrayList.isEmpty());
    }

    public final String getInternalId() {
        ArrayList arrayList = this.cameraIds;
        // With two or more IDs the state check fails; with exactly one, that single element is
        // returned.
        ErrorMessages.checkState(
                "getInternalId() is only available for single-camera identifiers.",
                arrayList.size() == 1);
        return (String) CollectionUtils.first(arrayList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraIdentifier)) {
            return false;
        }
        CameraIdentifier cameraIdentifier = (CameraIdentifier) obj;
        // compatId may be null, so it is compared through the null-tolerant helper.
        return this.cameraIds.equals(cameraIdentifier.cameraIds)
                && ConditionUtils.equal(this.compatId, cameraIdentifier.compatId);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.cameraIds.hashCode() * 31;
        CompatId compatId = this.compatId;
        // A null compatId contributes 0, so two instances with equal lists and null compatIds hash
        // alike, matching equals.
        return iHashCode + (compatId != null ? compatId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraIdentifier{cameraIds=")
                .append(CollectionUtils.joinToString(this.cameraIds, ",", null, null, null, 62));
        CompatId compatId = this.compatId;
        // The compatId part is appended only when non-null, so a plain identifier prints just its
        // joined IDs before the closing brace.
        return BuilderStrings.appendAndClose(sb, compatId != null ? ", compatId=" + compatId : "", '}');
    }
}
