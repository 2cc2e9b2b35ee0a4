package transport;

/** Stands in for the QUIC library fork's connection as a frame sink for streams (kwik's QuicConnectionImpl). */
public interface Transport {
}
