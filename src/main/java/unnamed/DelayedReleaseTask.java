/*
 * Runs a deferred release for a ResourceHolder, acting only if it is still that holder's pending
 * task.
 */
package unnamed;

public final class DelayedReleaseTask implements Runnable {
    public final ResourceHolder owner;
    public final Request request;

    public DelayedReleaseTask(ResourceHolder owner, Request request) {
        this.owner = owner;
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ResourceHolder holder = this.owner;
        if (holder.pending == this) {
            Object objPrepare = ResourceManager.prepare(this.request);
            // The compare-and-set swaps this task for the prepared value; if another thread
            // changed the state first, release is skipped.
            if (ResourceManager.STATE.compareAndSet(holder, this, objPrepare)) {
                ResourceManager.release(holder, false);
            }
        }
    }
}
