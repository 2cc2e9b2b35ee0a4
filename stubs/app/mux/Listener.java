package app.mux;

/** Stands in for the QUIC library fork's stream listener handed to each stream (kwik's stream callbacks). */
public interface Listener {
}
