package autonat;

import java.util.concurrent.atomic.AtomicBoolean;

/** One AutoNAT run: done once a peer has dialled this node back. */
public final class DialState {
    public final AtomicBoolean done = new AtomicBoolean(false);
}
