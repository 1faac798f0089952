/*
 * Immutable camera state holding the last camera ErrorCode, which may be null. Equality goes
 * through ConditionUtils.areEqual on that code, and toString prints it inside Error(...).
 */
package unnamed;

public final class CameraErrorState implements CameraState {
    public final ErrorCode lastCameraError;

    public CameraErrorState(ErrorCode errorCode) {
        this.lastCameraError = errorCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraErrorState)) {
            return false;
        }
        CameraErrorState cameraErrorState = (CameraErrorState) obj;
        return ConditionUtils.areEqual(this.lastCameraError, cameraErrorState.lastCameraError);
    }

    /**
     * A null error hashes to 0; otherwise only the error's numeric code field feeds the hash.
     */
    public final int hashCode() {
        ErrorCode errorCode = this.lastCameraError;
        if (errorCode == null) {
            return 0;
        }
        return Integer.hashCode(errorCode.code);
    }

    public final String toString() {
        return "Error(lastCameraError=" + this.lastCameraError + ")";
    }
}
