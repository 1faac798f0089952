/*
 * RxJava Single that, on each subscription, wraps the downstream observer in a new
 * MultiModeObserver chosen by mode and subscribes it to the source.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class SwitchingSource extends Single {
    public final byte mode;
    public final Single source;

    public SwitchingSource(Single source, byte mode) {
        super();
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void subscribeActual(SingleObserver observer) {
        int i = this.mode;
        Single flowableSource = this.source;
        // Mode 0 builds the observer empty and sets downstream directly, mode 1 passes variant 4,
        // and any other mode passes variant 0, so mode and variant numbers do not line up.
        switch (i) {
            case 0:
                MultiModeObserver multiModeObserver = new MultiModeObserver();
                multiModeObserver.downstream = observer;
                flowableSource.subscribe(multiModeObserver);
                break;
            case 1:
                flowableSource.subscribe(new MultiModeObserver(observer, (byte) 4));
                break;
            default:
                flowableSource.subscribe(new MultiModeObserver(observer, (byte) 0));
                break;
        }
    }
}
