package timer;

import net.p2p.core.CancellableTask;

/** A task its owner can cancel; whoever waits on it stops once it is cancelled. */
public class Timer2 implements CancellableTask {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
