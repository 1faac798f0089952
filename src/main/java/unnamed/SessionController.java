/*
 * Holds an execution context, an optional attempt limit and timeout, and a WorkAction queue made
 * in the constructor. clear, reset and disconnect each enqueue a new SessionEvent built from 3 and
 * null, so all three post an identical event. lastId, listener and pendingTask are not read or
 * written here.
 */
package unnamed;

public final class SessionController implements SessionApi {
    public final ExecutionContext config;
    public final Integer maxAttempts;
    public final Long timeoutMillis;
    public volatile Long lastId;
    public SessionListener listener;
    public volatile PendingTask pendingTask;
    public final WorkAction queue;

    public SessionController(ExecutionContext context, Integer maxAttempts, Long timeoutMillis) {
        // A null context throws NullPointerException before any field is set.
        context.getClass();
        this.config = context;
        this.maxAttempts = maxAttempts;
        this.timeoutMillis = timeoutMillis;
        this.queue = new WorkAction();
    }

    @Override
    public final void clear() {
        SessionEvent session = new SessionEvent(3, null);
        this.queue.enqueue(session);
    }

    @Override
    public final void reset() {
        SessionEvent session = new SessionEvent(3, null);
        this.queue.enqueue(session);
    }

    @Override
    public final void disconnect() {
        SessionEvent session = new SessionEvent(3, null);
        this.queue.enqueue(session);
    }
}
