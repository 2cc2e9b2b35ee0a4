package app.session;

/** Stands in for the QUIC library fork's connection type (kwik's QuicConnection); streams are ones too. */
public interface Connection {
}
