/*
 * Runnable whose work is chosen by the kind byte. Kind 0 runs a traced section that starts
 * Breaker's instance if Breaker reports ready, kind 1 does nothing, and any other value sweeps the
 * executors in ExecutorRegistry; toString names only kind 1.
 */
package unnamed;

import android.os.Trace;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class MultiTaskRunnable implements Runnable {
    public final byte kind;

    public MultiTaskRunnable(byte kind) {
        this.kind = kind;
    }

    private final void doNothing() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int section = TraceCounter.count;
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (Breaker.isReady()) {
                        Breaker.instance().start();
                    }
                } finally {
                    // Sits in finally so the section is always closed, even if start() throws.
                    Trace.endSection();
                }
                return;
            case 1:
                break;
            default:
                // Drops executors that were shut down and purges cancelled tasks from the rest.
                for (ScheduledThreadPoolExecutor pending : new ArrayList<ScheduledThreadPoolExecutor>(ExecutorRegistry.executors.keySet())) {
                    // Iterating a copied key list lets entries be removed from the registry
                    // without disturbing the loop.
                    if (pending.isShutdown()) {
                        ExecutorRegistry.executors.remove(pending);
                    } else {
                        pending.purge();
                    }
                }
                break;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
