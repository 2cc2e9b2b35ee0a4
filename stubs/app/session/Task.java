package app.session;

/** Stands in for the QUIC library fork's deferred task run by its lambdas. */
public interface Task {
    void execute();
}
