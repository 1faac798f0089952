/*
 * Builds the execution dependencies for background work from one default dispatcher. It holds a
 * parallelism-limited executor, an executor over the whole dispatcher, a serializers module, a
 * runnable scheduler and a work callback.
 */
package unnamed;

import androidx.work.impl.DefaultRunnableScheduler;

import java.util.concurrent.Executor;

public final class WorkerOptions {
    public final Executor taskExecutor;
    public final TaskDispatcher dispatcher;
    public final Executor dispatcherExecutor;
    public final JsonSerializersModule module;
    public final DefaultRunnableScheduler runnableScheduler;
    public final WorkCallback workCallback;

    public WorkerOptions(Marker marker) {
        TaskDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        // Parallelism is the processor count minus one, clamped to 1 to 4: 8 cores give 4, 2 cores
        // give 1, and 1 core gives max(1, 0), which is 1.
        this.taskExecutor = CoreUtils.asExecutor(defaultDispatcher.limitParallelism(Math.max(1, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4))));
        this.dispatcher = defaultDispatcher;
        this.dispatcherExecutor = CoreUtils.asExecutor(this.dispatcher);
        this.module = new JsonSerializersModule((byte) 20);
        this.runnableScheduler = new DefaultRunnableScheduler();
        this.workCallback = new WorkCallback((byte) 0);
    }
}
