/*
 * Creates threads that all share the given name and start at maximum priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final String threadName;

    public PriorityThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread t = new Thread(r, threadName);
        // MAX_PRIORITY is 10. Thread.setPriority lowers the value to the thread group's maximum if
        // that is smaller.
        t.setPriority(Thread.MAX_PRIORITY);
        return t;
    }
}
