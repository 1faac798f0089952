/*
 * Queue task that makes one TCP connection attempt from a ConnectPlan and puts the outcome into
 * the ExchangeFinder's results, but only while the plan is still in flight. runOnce returns -1
 * after each attempt.
 */
package unnamed;

public final class ResultEnqueueTask extends QueueTask {
    public final ConnectPlan task;
    public final ExchangeFinder manager;

    public ResultEnqueueTask(String name, ConnectPlan plan, ExchangeFinder finder) {
        super(name, true);
        this.task = plan;
        this.manager = finder;
    }

    @Override
    public final long runOnce() {
        try {
            ConnectPlan asyncTask = this.task;
            ConnectOutcome result;
            try {
                result = asyncTask.connectTcp();
            } catch (Throwable error) {
                // Any Throwable, errors included, is wrapped into a ConnectOutcome with the error
                // instead of escaping the attempt.
                result = new ConnectOutcome(asyncTask, error, 2);
            }
            ExchangeFinder finder = this.manager;
            // A plan no longer in inFlight has its outcome dropped.
            if (finder.inFlight.contains(asyncTask)) {
                finder.results.put(result);
            }
            return -1;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
