/*
 * Wraps a capture-sequence-completed notification as a Runnable so it can be run later on another
 * thread. The kind byte decides at run time which callback and session types target and session
 * are cast to, and the stored long is passed through unchanged.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSequenceCallbackTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object session;
    public final long timestampNs;

    public CaptureSequenceCallbackTask(Object target, Object session, long timestampNs, byte kind) {
        this.kind = kind;
        this.target = target;
        this.session = session;
        this.timestampNs = timestampNs;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        long timestampNs = this.timestampNs;
        Object session = this.session;
        Object target = this.target;
        // Kind 0 forwards to the wrapped camera2 capture callback with sequence id -1; every other
        // kind treats target as a ResultCallback and session as a CaptureSequence.
        switch (kind) {
            case 0:
                CaptureCallback captureCallback = (CaptureCallback) target;
                CameraCaptureSession session2 = (CameraCaptureSession) session;
                captureCallback.callback.onCaptureSequenceCompleted(session2, -1, timestampNs);
                break;
            default:
                ((ResultCallback) target).onSequenceCompleted((CaptureSequence) session, timestampNs);
                break;
        }
    }
}
