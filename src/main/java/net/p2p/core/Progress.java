package net.p2p.core;

public interface Progress extends CancellableTask {

    /**
     * Progress is reported unless an implementation overrides this.
     */
    default boolean reportsProgress() {
        return true;
    }

    void setProgress(int percent);
}
