package mux;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

/** Completes the ready future with the stream once its opening write is done, or with the write's failure. */
public final class StreamReadyCallback implements BiConsumer<Object, Throwable> {
    private final CompletableFuture ready;
    private final MuxStream stream;

    public StreamReadyCallback(CompletableFuture ready, MuxStream stream) {
        this.ready = ready;
        this.stream = stream;
    }

    @Override
    public void accept(Object result, Throwable throwable) {
        if (throwable != null) {
            ready.completeExceptionally(throwable);
        } else {
            ready.complete(stream);
        }
    }
}
