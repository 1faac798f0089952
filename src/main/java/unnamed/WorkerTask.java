/*
 * A two-argument composable callback whose two constructors fill the same four object slots with
 * different types and set the mode byte. invoke casts the slots back according to that mode, takes
 * the Composer from the first argument, and calls either the factory's render with context,
 * options, executor and database, or WorkerScreens.show with helper, repo, tracker, cache and the
 * factory. Both paths return Unit.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class WorkerTask implements Function2 {
    // 0 renders through the factory, otherwise shows the worker screen
    public final byte field;
    public final Object field2;
    public final Object field3;
    public final Object field4;
    public final Object field5;
    /**
     * The factory is the receiver of render in mode 0 and an argument to show in mode 1.
     */
    public final WorkerFactory owner;
    /**
     * Changed-flag bits for the composable call, passed through updateChangedFlags.
     */
    public final int field7;

    public WorkerTask(WorkerFactory workerFactory, Context context, WorkerOptions workerOptions, TaskExecutor taskExecutor, WorkDatabase workDatabase, int i) {
        this.field = 0;
        this.owner = workerFactory;
        this.field2 = context;
        this.field3 = workerOptions;
        this.field4 = taskExecutor;
        this.field5 = workDatabase;
        this.field7 = i;
    }

    public WorkerTask(Helper helper, Repo repo, Tracker tracker, Cache cache, WorkerFactory workerFactory, int i) {
        this.field = 1;
        this.field2 = helper;
        this.field3 = repo;
        this.field4 = tracker;
        this.field5 = cache;
        this.owner = workerFactory;
        this.field7 = i;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        final byte b = this.field;
        int i = 1;
        Unit unit = Unit.INSTANCE;
        final int field7 = this.field7;
        // The locals are named one step off their fields, so field6 holds field5, field3 holds
        // field4, field2 holds field3 and field holds field2.
        final var field6 = this.field5;
        final var field3 = this.field4;
        final var field2 = this.field3;
        final var field = this.field2;
        switch (b) {
            case 0:
                var context = (Context) field;
                var workerOptions = (WorkerOptions) field2;
                var taskExecutor = (TaskExecutor) field3;
                var workDatabase = (WorkDatabase) field6;
                // arg1 is unboxed only so a non-Integer fails; its value is not passed on.
                var composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Mode 0 ORs 1 after updateChangedFlags, while mode 1 ORs it before; with field7 =
                // 6 that is updateChangedFlags(6) | 1 here versus updateChangedFlags(7) there.
                this.owner.render(context, workerOptions, taskExecutor, workDatabase, composer, RecomposeScopeImplKt.updateChangedFlags(field7) | 1);
                break;
            default:
                var helper = (Helper) field;
                var repo = (Repo) field2;
                var tracker = (Tracker) field3;
                var cache = (Cache) field6;
                var composer2 = (Composer) arg0;
                ((Integer) arg1).intValue();
                WorkerScreens.show(helper, repo, tracker, cache, this.owner, composer2, RecomposeScopeImplKt.updateChangedFlags(field7 | i));
                break;
        }
        return unit;
    }

}
