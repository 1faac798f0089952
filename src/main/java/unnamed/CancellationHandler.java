/*
 * Adapts an Android CancellationSignal callback to one of two actions chosen by a kind byte. Kind
 * 0 fires an event sink with a null value. Any other kind tells an active request's cancelable
 * that it was cancelled, then that it was aborted, both with CancelReason.CANCELLED.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancellationHandler implements CancellationSignal.OnCancelListener {

    /**
     * Read on each onCancel to pick the branch: only 0 selects the event sink, and every other
     * value treats target as an ActiveRequest.
     */
    public final byte $kind;

    public final Object target;

    public CancellationHandler(Object target, byte kind) {
        this.$kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        byte kind = this.$kind;
        final Object target = this.target;
        switch (kind) {
            case 0:
                ((EventSink2) target).fire(null);
                return;
            default: {
                ActiveRequest activeRequest = (ActiveRequest) target;
                // A null request does nothing. The cancelable field is read again for the second
                // call, so onAborted goes to whatever the field holds after onCancelled returns.
                if (activeRequest != null) {
                    Cancelable cancelable = activeRequest.cancelable;
                    if (cancelable != null) {
                        cancelable.onCancelled(CancelReason.CANCELLED);
                    }
                    Cancelable cancelable2 = activeRequest.cancelable;
                    if (cancelable2 != null) {
                        cancelable2.onAborted(CancelReason.CANCELLED);
                    }
                }
                return;
            }
        }
    }
}
