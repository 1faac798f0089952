/*
 * Turns a MaybeSource into a Single: each subscription wraps the downstream SingleObserver in a
 * MultiModeObserver and subscribes it to the source, passing kind 1 when mode is 0 and kind 0 for
 * any other mode.
 */
package unnamed;

import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class ForwardingFlowable extends Single {
    public final MaybeSource source;
    public final byte mode;

    public ForwardingFlowable(MaybeSource source, byte mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void subscribeActual(SingleObserver s) {
        switch (mode) {
            case 0 -> source.subscribe(new MultiModeObserver(s, (byte) 1));
            default -> source.subscribe(new MultiModeObserver(s, (byte) 0));
        }
    }
}
