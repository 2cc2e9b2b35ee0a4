package transport;

/** Stands in for the QUIC library fork's per-level send queue (kwik's send.SendRequestQueue), its on switch. */
public class SendQueue {
    public volatile boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
