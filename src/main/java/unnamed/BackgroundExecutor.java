/*
 * One shared single-thread executor, so submitted tasks run one after another in submission order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background executor: start-up and settings changes hand their per-category tasks to
 * it, so the caller does not wait for them.
 */
public final class BackgroundExecutor {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
