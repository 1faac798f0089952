/*
 * Singleton operation whose execute only advances the node applier one step and ignores its
 * context, dimension, store and callback arguments.
 */
package unnamed;

/**
 * Operation that moves the applier one step.
 */
public final class ApplierStepOperation extends Operation {
    public static final ApplierStepOperation INSTANCE = new ApplierStepOperation(0, 0, 3);

    @Override
    public final void execute(SeriesContext group, NodeApplier composeFlow, Dimension frame, Store dispatchScopeFlow, Callback2 function3) {
        composeFlow.advance();
    }

    public ApplierStepOperation(int first, int second, int third) {
        super(first, second, third);
    }
}
