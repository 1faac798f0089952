/*
 * Singly linked node that pairs a task with its executor. SENTINEL is one shared node whose task
 * and executor are both null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskNode {
    public static final TaskNode SENTINEL = new TaskNode();
    public final Runnable task;
    public final Executor executor;
    public TaskNode next;

    public TaskNode(Runnable runnable, Executor executor) {
        this.task = runnable;
        this.executor = executor;
    }

    public TaskNode() {
        this.task = null;
        this.executor = null;
    }
}
