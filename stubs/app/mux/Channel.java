package app.mux;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.function.Function;

import app.session.Connection;
import app.session.FrameEvent;
import app.session.QuicVersion;
import frame.StreamFrame;
import transport.Transport;

/**
 * Stands in for the QUIC library fork's stream (kwik's stream.QuicStreamImpl), the receiving part:
 * STREAM frames are put in offset order and handed, as FrameEvents, to the consumer the handler
 * function gives for this stream. A stream that carries a whole connection (a relayed one) is that
 * connection's mux session, its attributes the stream's.
 */
public class Channel extends session.Session implements StreamHandle {
    public final Connection connection;
    public final QuicVersion version;
    public final int streamId;
    public final Transport transport;
    public final Listener listener;
    public final Function handler;
    public volatile transport.PacketSender sender;
    private final TreeMap<Long, StreamFrame> pending = new TreeMap<>();
    private long received;
    private boolean closed;

    public Channel(Connection connection, QuicVersion version, int streamId, Transport transport,
                   Listener listener, Function handler) {
        this.connection = connection;
        this.version = version;
        this.streamId = streamId;
        this.transport = transport;
        this.listener = listener;
        this.handler = handler;
    }

    private Consumer consumer() {
        return handler == null ? null : (Consumer) handler.apply(this);
    }

    public void handleFrame(StreamFrame frame) {
        Consumer consumer = consumer();
        synchronized (this) {
            if (closed) return;
            pending.put(frame.offset, frame);
            Map.Entry<Long, StreamFrame> next;
            while ((next = pending.firstEntry()) != null && next.getKey() <= received) {
                StreamFrame part = pending.pollFirstEntry().getValue();
                int skip = (int) (received - part.offset);
                if (skip > part.data.length) continue;
                received += part.data.length - skip;
                if (consumer != null) {
                    consumer.accept(new FrameEvent(this,
                            ByteBuffer.wrap(part.data, skip, part.data.length - skip).slice(), false, part.end));
                }
            }
        }
    }

    /** The connection went away: the reader hears that the stream is closed. */
    public void abort() {
        synchronized (this) {
            if (closed) return;
            closed = true;
        }
        Consumer consumer = consumer();
        if (consumer != null) consumer.accept(new FrameEvent(this, null, true, false));
    }

    /** This side gives up reading: later frames are dropped. */
    public synchronized void reset() {
        closed = true;
        pending.clear();
    }
}
