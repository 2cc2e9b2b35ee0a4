package app.mux;

/** Stands in for the QUIC library fork's stream as its flow control hands it on (kwik's QuicStream). */
public interface StreamHandle {
}
