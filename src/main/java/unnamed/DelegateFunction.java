/*
 * Acts as a six-argument function whose kind byte chooses what the call does with target. Kind 0
 * treats target as a ChartViewModel and uses the arguments to update a selection. Any other kind
 * treats target as a Scheduler array and passes all six arguments to WorkManagerImplExtKt.a.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class DelegateFunction implements SixArgFunction {
    public final byte kind;
    public final java.lang.Object target;

    /**
     * The type of target must suit kind; a mismatch fails with a ClassCastException at the cast in
     * invoke.
     */
    public DelegateFunction(java.lang.Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, java.lang.Object p4, java.lang.Object p5, java.lang.Object p6) {
        byte kind = this.kind;
        java.lang.Object target = this.target;

        switch (kind) {
            case 0:
                ChartViewModel chartViewModel = (ChartViewModel) target;
                // Unboxing p1 and p5 throws a NullPointerException if either is null.
                boolean booleanValue = (Boolean) p1;
                Transform transform = (Transform) p2;
                PointerOffset newPosition = (PointerOffset) p3;
                PointerOffset previousPosition = (PointerOffset) p4;
                boolean booleanValue2 = (Boolean) p5;
                AdjustmentMode adjustment = (AdjustmentMode) p6;
                // Both positions go through the same transform, so the new and previous offsets
                // are compared in container coordinates.
                long newOffset = chartViewModel.toContainerPosition(transform, newPosition.packedValue);
                long previousOffset = chartViewModel.toContainerPosition(transform, previousPosition.packedValue);
                // Touch mode is set before updateSelection runs, so the update already sees the
                // mode from p1.
                chartViewModel.setTouchMode(booleanValue);
                return chartViewModel.updateSelection(newOffset, previousOffset, booleanValue2, adjustment);

            default:
                // Every kind other than 0 lands here, for example 1 or 2.
                return WorkManagerImplExtKt.a((Scheduler[]) target, (Context) p1, (WorkerOptions) p2, (TaskExecutor) p3, (WorkDatabase) p4, (Trackers) p5, (Processor) p6);
        }
    }
}
