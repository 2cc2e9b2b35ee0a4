package app.transport;

/**
 * Stands in for the QUIC library fork's per-connection settings: the scheduler its work runs on and
 * the role (1 client, 2 server).
 */
public final class ConnectionSettings {
    public final Scheduler scheduler;
    public final int role;

    public ConnectionSettings(Scheduler scheduler, int role) {
        this.scheduler = scheduler;
        this.role = role;
    }
}
