package transport;

/** Stands in for the QUIC library fork's send queues, one per encryption level in its order. */
public final class SendQueues {
    public final SendQueue[] queues;

    public SendQueues(SendQueue[] queues) {
        this.queues = queues;
    }
}
