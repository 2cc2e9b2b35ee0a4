package quic;

import java.util.function.Consumer;

/** Stands in for the QUIC library fork's callback told of each server connection that closes (its close listener). */
public interface CloseCallback extends Consumer {
}
