package quic;

import java.util.function.Consumer;

/** Stands in for the QUIC library fork's callback told of each new server connection. */
public interface ConnectionCallback extends Consumer {
}
