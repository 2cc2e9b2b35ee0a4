package c5;

/** Stands in for the QUIC library fork's deferred task run by its lambdas. */
public interface Task {
    void execute();
}
