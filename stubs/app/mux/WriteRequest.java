package app.mux;

import java.util.concurrent.CompletableFuture;

/** Stands in for the QUIC library fork's pending stream write; its future completes when written. */
public final class WriteRequest {
    public final byte[] data;
    public final CompletableFuture future = new CompletableFuture<>();

    public WriteRequest(byte[] data) {
        this.data = data;
    }
}
