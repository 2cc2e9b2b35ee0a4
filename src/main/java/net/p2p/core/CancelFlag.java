package net.p2p.core;

/** A task its owner can cancel; whoever waits on it stops once it is cancelled. */
public class CancelFlag implements CancellableTask {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
