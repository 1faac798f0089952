/*
 * A scheduled task with two modes set by the constructor. Mode 0 scans a ConnectionRegistry's
 * pooled connections, closes at most one idle connection per run and returns when to run next.
 * Mode 1 runs a callback once. Each connection is examined under its own lock, and the chosen one
 * is locked again before removal, so a connection that gained calls or changed its idle time since
 * the scan is left alone.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class IdleConnectionCleaner extends ScheduledTask {

    /**
     * 0 selects registry cleanup and 1 the callback; state holds the matching object.
     */
    public final byte caseIndex;

    public final Object state;

    public IdleConnectionCleaner(String name, Callback action) {
        this.caseIndex = (byte) 1;
        this.state = action;
        super(name, true);
    }

    public IdleConnectionCleaner(ConnectionRegistry registry, String name) {
        this.caseIndex = (byte) 0;
        this.state = registry;
        super(name, true);
    }

    // Returns the delay in nanoseconds until the next run, 0 to run again at once, or -1 to stop.
    @Override
    public final long runOnce() {
        byte caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0: {
                ConnectionRegistry registry = (ConnectionRegistry)this.state;
                long now = System.nanoTime();
                // A connection idle since before this cutoff has been idle at least
                // keepAliveNanos. For example, now 1000 and keep-alive 300 give a cutoff of 701,
                // so idleAt 700 has expired and 701 has not.
                long oldestIdleAt = now - registry.keepAliveNanos + 1L;
                Iterator iterator = ((ConcurrentLinkedQueue)registry.connections).iterator();
                iterator.getClass();
                PooledConnection evict = null;
                long earliestIdleAt = Long.MAX_VALUE;
                int idleCount = 0;
                PooledConnection expired = null;
                PooledConnection longestIdle = null;
                int inUseCount = 0;
                while(iterator.hasNext()) {
                    PooledConnection connection = (PooledConnection) iterator.next();
                    connection.getClass();
                    synchronized(connection) {
                        // A positive count from pruneAndCount puts the connection in the in-use
                        // tally; any other connection is treated as idle.
                        if(registry.pruneAndCount(connection, now) > 0) {
                            ++inUseCount;
                        }
                        else {
                            long idleAt = connection.idleAtNanos;
                            // Lowering the cutoff to each new minimum keeps the longest-idle
                            // expired connection as the candidate.
                            if(idleAt < oldestIdleAt) {
                                oldestIdleAt = idleAt;
                                expired = connection;
                            }

                            ++idleCount;
                            // Tracks the longest-idle connection whether or not it has expired,
                            // for the more-than-five rule and the next delay.
                            if(idleAt < earliestIdleAt) {
                                earliestIdleAt = idleAt;
                                longestIdle = connection;
                            }
                        }
                    }
                }

                // An expired connection is chosen first, then the longest-idle one when more than
                // five are idle, otherwise none; oldestIdleAt becomes the idle time the chosen
                // connection must still show.
                if(expired != null) {
                    evict = expired;
                }
                else if(idleCount > 5) {
                    oldestIdleAt = earliestIdleAt;
                    evict = longestIdle;
                }
                else {
                    oldestIdleAt = -1L;
                }

                long result;
                if(evict != null) {
                    synchronized(evict) {
                        boolean empty = evict.calls.isEmpty();
                        result = 0L;
                        // If the candidate picked up calls or its idle time moved since the scan,
                        // nothing is closed and 0 asks for an immediate rerun.
                        if(!empty || evict.idleAtNanos != oldestIdleAt) {
                            return result;
                        }
                        evict.noNewExchanges = true;
                        ((ConcurrentLinkedQueue)registry.connections).remove(evict);
                    }

                    // The socket is closed outside the connection lock, and result stays 0, so the
                    // task runs again at once to look for more.
                    IoUtils.closeQuietly(evict.socket);
                    // Once the pool is empty, pending cleanup work is cancelled under the runner's
                    // lock, and the coordinator is woken only when cancelAll returns true.
                    if(((ConcurrentLinkedQueue)registry.connections).isEmpty()) {
                        CleanupQueue cleanupQueue = (CleanupQueue)registry.cleanupQueue;
                        synchronized(cleanupQueue.runner) {
                            if(cleanupQueue.cancelAll()) {
                                cleanupQueue.runner.kickCoordinator(cleanupQueue);
                            }
                        }
                    }
                }
                else {
                    // With nothing to evict, the task waits until the longest-idle connection
                    // reaches keep-alive, or one full keep-alive if only in-use connections
                    // remain, or returns -1 when the pool is empty. For example, keep-alive 300,
                    // now 1000 and earliest idle 800 give 100.
                    result = longestIdle != null ? earliestIdleAt + registry.keepAliveNanos - now : inUseCount > 0 ? registry.keepAliveNanos : -1L;
                }

                return result;
            }
            default: {
                ((Callback)this.state).invoke();
                return -1L;
            }
        }
    }
}
