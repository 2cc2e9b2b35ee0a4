/*
 * Lets long-running work poll for cancellation; the timeout defaults to one hour.
 */
package net.p2p.core;

public interface CancellableTask {

    default long getTimeoutSeconds() {
        return 3600;  // 1 hour
    }

    boolean isCancelled();
}
