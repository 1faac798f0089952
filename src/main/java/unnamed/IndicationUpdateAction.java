/*
 * Callback whose kind byte picks one of two actions on a SyncViewModel: kind 0 refreshes its
 * indication factory from the current LocalIndication value and returns Unit, any other kind
 * dispatches pending work and returns true.
 */
package unnamed;

public final class IndicationUpdateAction implements Callback {
    public final byte kind;
    public final SyncViewModel node;

    public IndicationUpdateAction(SyncViewModel node, byte kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        SyncViewModel node = this.node;
        switch (kind) {
            case 0:
                IndicationNodeFactory factory = (IndicationNodeFactory) CoroutineHelper.currentValueOf(node, IndicationLocals.LOCAL_INDICATION);
                // A null lookup is passed to Failures.fail with the clickable message, which also
                // embeds the null value.
                if (factory == null) {
                    Failures.fail("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + factory);
                }
                IndicationNodeFactory previous = node.indicationNode;
                // The new factory is stored before the comparison, so it is kept even when no
                // restart follows.
                node.indicationNode = factory;
                // A restart happens only when an earlier factory existed and differs; the first
                // assignment or an equal factory leaves the job alone. With a pending job, it is
                // cancelled and cleared before restarting; without one, the restart happens only
                // if the node is not started.
                if (previous != null && !ConditionUtils.equal(factory, previous)) {
                    PendingJob pendingJob = node.pendingJob;
                    if (pendingJob != null) {
                        node.cancelJob(pendingJob);
                        node.pendingJob = null;
                        node.restartIndication();
                    } else if (!node.isStarted) {
                        node.pendingJob = null;
                        node.restartIndication();
                    }
                }
                return Unit.INSTANCE;
            default:
                node.dispatchPending();
                return Boolean.TRUE;
        }
    }
}
