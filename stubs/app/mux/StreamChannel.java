package app.mux;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;

import app.session.Connection;
import app.session.FrameEvent;
import tech.kwik.core.QuicStream;

/**
 * Stands in for the QUIC library fork's stream (kwik's QuicStreamImpl) over a kwik stream: a reader
 * task hands the bytes that arrive, in order, to the consumer the handler function gives, then the
 * news that the stream closed; writes go to kwik's output stream.
 */
public class StreamChannel extends Channel {
    public final QuicStream stream;
    public final CompletableFuture<Void> closeFuture = new CompletableFuture<>();

    public StreamChannel(Connection connection, QuicStream stream, Function handler) {
        super(connection, null, stream.getStreamId(), null, null, handler);
        this.stream = stream;
    }

    public void start(Executor executor) {
        executor.execute(() -> {
            Consumer consumer = (Consumer) handler.apply(this);
            byte[] buffer = new byte[65536];
            try (InputStream input = stream.getInputStream()) {
                int read;
                while ((read = input.read(buffer)) >= 0) {
                    consumer.accept(new FrameEvent(this,
                            ByteBuffer.wrap(buffer, 0, read).slice(), false, false));
                }
            } catch (IOException exception) {
                // the peer reset the stream or the connection went away: the reader hears it closed
            }
            closeFuture.complete(null);
            consumer.accept(new FrameEvent(this, null, true, false));
        });
    }

    public void write(byte[] data) throws IOException {
        synchronized (stream) {
            stream.getOutputStream().write(data);
            stream.getOutputStream().flush();
        }
    }

    /** Ends this side's writing (FIN); the peer's data can still arrive. */
    public void closeOutput() {
        try {
            stream.getOutputStream().close();
        } catch (IOException exception) {
            // already closed or reset
        }
    }

    @Override
    public synchronized void reset() {
        super.reset();
        stream.abortReading(0);
        stream.resetStream(0);
    }
}
