/*
 * Runs startup work chosen by kind. Kind 0 creates an executor with no core threads and at most
 * one thread, then queues a kind 1 task with the same context on it. Any other kind starts
 * TaskRunner with a kind 1 TaskAction and TaskRunner.options.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final byte kind;
    public final Context context;

    public StartupTask(Context context, byte caseId) {
        this.kind = caseId;
        this.context = context;
    }

    @Override
    public final void run() {
        byte caseId = this.kind;
        Context context = this.context;

        switch (caseId) {
            case 0:
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // The queue is unbounded, so work waits for the single thread instead of being
                // rejected.
                LinkedBlockingQueue workQueue = new LinkedBlockingQueue();

                // Hands the real work to a single background thread.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, unit, workQueue);
                // Kind 1 reaches default, so the TaskRunner start happens on the background
                // thread.
                executor.execute(new StartupTask(context, (byte)1));
                return;
            default:
                TaskRunner.start(context, new TaskAction((byte)1), TaskRunner.options, false);
        }
    }
}
