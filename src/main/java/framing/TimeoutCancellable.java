/*
 * Reports cancellation once the wrapped task is cancelled or 180 seconds have passed since
 * construction, whichever comes first; it tracks no progress.
 */
package framing;

import net.p2p.core.CancellableTask;

import net.p2p.core.Progress;

import net.p2p.core.CancelFlag;

/**
 * 超时控制
 */
public final class TimeoutCancellable implements Progress {
    public final CancellableTask task;
    public final long startTime;

    public TimeoutCancellable(CancelFlag cancelFlag) {
        task = cancelFlag;
        startTime = System.currentTimeMillis();
    }

    @Override
    public boolean isCancelled() {
        if (task != null) {
            // Built at time t and polled at t + 180001 ms, this returns true even if the task was
            // never cancelled.
            return (task.isCancelled()) || ((System.currentTimeMillis() - startTime) > 180000L);
        }

        // With no task, only the elapsed time counts.
        return (System.currentTimeMillis() - startTime) > 180000L;
    }

    @Override
    public long getTimeoutSeconds() {
        // Matches the 180000 ms limit used in isCancelled.
        return 180L;
    }


    @Override
    public void setProgress(int percent) {
        // Callers must not set progress, since reportsProgress returns false.
        throw new IllegalStateException("should not be invoked");
    }

    @Override
    public boolean reportsProgress() {
        return false;
    }
}
