package mux;

/** The state of an mplex stream. */
public enum StreamState {
    OPEN, CLOSED
}
