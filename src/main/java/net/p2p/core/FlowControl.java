package net.p2p.core;

public interface FlowControl extends CancellableTask {

    /**
     * Writing is always allowed unless an implementation overrides this.
     */
    default boolean canWrite() {
        return true;
    }

    void setWindowSize(int windowSize);
}
