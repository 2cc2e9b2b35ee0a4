package app.mux;


import frame.QuicFrame;
import frame.StreamFrame;
import frame.MaxStreamsFrame;

import transport.Transport;
import transport.TransportImpl;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

import app.session.ActionConsumer;
import app.session.ResultMapper;
import app.session.Connection;
import app.session.ErrorCode;
import app.session.StreamException;
import app.session.QuicVersion;
import app.session.EncryptionLevel;

/**
 * Stream ids carry their kind in the low two bits. maxOpenStreamIdUni and maxOpenStreamIdBidi hold the first id
 * past each limit, not a count; they grow by 4, one stream at a time.
 */
public final class StreamMultiplexer {
    public final AtomicInteger maxOpenStreamIdUni;
    public final AtomicInteger maxOpenStreamIdBidi;
    public final Transport transport;
    public final int role;
    public final Function frameHandler;
    public final Semaphore sendPermits;
    public final Semaphore recvPermits;
    public final ConcurrentHashMap streams = new ConcurrentHashMap<>();
    public final AtomicBoolean uniUpdateQueued = new AtomicBoolean(false);
    public final AtomicBoolean bidiUpdateQueued = new AtomicBoolean(false);
    public final AtomicInteger nextStreamId = new AtomicInteger(0);
    public final AtomicLong sendWindowSize = new AtomicLong(0);
    public final AtomicLong recvWindowSize = new AtomicLong(0);
    public final QuicVersion quicVersion;
    public final Listener listener;
    public final Connection connection;
    public StreamMultiplexer(Connection connection,
                             QuicVersion quicVersion,
                             TransportImpl transport,
                             Listener listener,
                             int role,
                             int maxStreamsUni,
                             int maxStreamsBidi,
                             Function frameHandler) {
        this.connection = connection;
        this.quicVersion = quicVersion;
        this.transport = transport;
        this.listener = listener;
        this.role = role;
        // Stream id limits; the low two bits of an id encode its initiator and direction.
        int maxStreamIdUni = role == 1 ? maxStreamsUni * 4 : maxStreamsUni * 4 + 2;

        // Example: role 1 with maxStreamsUni 10 and maxStreamsBidi 10 gives 40 and 41; any other
        // role gives 42 and 40.
        int maxStreamIdBidi = role == 1 ? maxStreamsBidi * 4 + 1 : maxStreamsBidi * 4;

        this.maxOpenStreamIdUni = new AtomicInteger(maxStreamIdUni);
        this.maxOpenStreamIdBidi = new AtomicInteger(maxStreamIdBidi);
        this.sendPermits = new Semaphore(0);
        this.recvPermits = new Semaphore(0);
        this.frameHandler = frameHandler;
    }
    public final void closeAll() {
        streams.values().forEach(new ActionConsumer(17));
    }
    /**
     * A maxSize below 9 throws. Clearing the flag lets the next increaseMaxStreams schedule a fresh
     * frame. Dividing by 4 turns the id limit back into a count: 41 / 4 = 10.
     */
    public final MaxStreamsFrame createMaxStreamsBidi(int maxSize) {
        if (maxSize < 9) {
            throw new IllegalStateException();
        }
        bidiUpdateQueued.set(false);
        return new MaxStreamsFrame((maxOpenStreamIdBidi.get() / 4), true);
    }
    public final MaxStreamsFrame createMaxStreamsUni(int maxSize) {
        if (maxSize < 9) {
            throw new IllegalStateException();
        }
        uniUpdateQueued.set(false);
        return new MaxStreamsFrame((maxOpenStreamIdUni.get() / 4), false);
    }

    /**
     * Waits up to 5 of the given unit for one send permit; permits come only from
     * releaseSendPermits. The future is always complete on return, and an interrupt fails it
     * rather than throwing.
     */
    public final CompletableFuture openStream(ResultMapper frameHandler, TimeUnit timeout) {
        CompletableFuture cf = new CompletableFuture<>();
        try {
            if (sendPermits.tryAcquire(5, timeout)) {
                int id = nextStreamId.getAndIncrement();
                // Example: counter 3 gives 12 for role 1 and 13 otherwise.
                int streamId = (id << 2) + (role == 1 ? 0 : 1);
                Channel result = new Channel(connection, quicVersion,
                        streamId, transport, listener, frameHandler);
                streams.put(streamId, result);
                cf.complete(result);
            } else {
                cf.completeExceptionally(new TimeoutException());
            }
        } catch (InterruptedException e) {
            cf.completeExceptionally(e);
        }

        return cf;
    }

    /**
     * Ids 2 or 3 mod 4 extend maxOpenStreamIdUni, the rest maxOpenStreamIdBidi. The pending flag allows one
     * scheduled frame until createMaxStreamsUni or createMaxStreamsBidi clears it.
     */
    public final void increaseMaxStreams(int streamId) {

        if (((streamId % 4) > 1)) {
            maxOpenStreamIdUni.getAndAdd(4);
            if (!uniUpdateQueued.getAndSet(true)) {
                ((TransportImpl) transport).scheduleFrame(new MaxStreamsProducer(this, 0),
                                9, EncryptionLevel.App, new MaxStreamsRetransmit(this, 0));
            }
        } else {
            maxOpenStreamIdBidi.getAndAdd(4);
            if (!bidiUpdateQueued.getAndSet(true)) {
                ((TransportImpl) transport).scheduleFrame(new MaxStreamsProducer(this, 1),
                                9, EncryptionLevel.App, new MaxStreamsRetransmit(this, 1));
            }
        }
    }

    /**
     * Stream credit is returned only when a frame with end set arrives on an id whose low bit
     * matches the peer's parity.
     */
    public final void onFrame(StreamFrame frame) throws StreamException {
        int streamId = frame.streamId;
        Channel stream = (Channel) streams.get(streamId);
        if (stream != null) {
            stream.handleFrame(frame);
            if (!frame.end) return;
            if ((streamId % 2 == (role == 1 ? 1 : 0))) {
                increaseMaxStreams(streamId);
            }
        } else {
            // Unknown ids of this side's own parity are dropped without error.
            if ((streamId % 2 == (role == 1 ? 1 : 0))) {
                // Check direction and window capacity
                if (!((streamId % 4) > 1) || streamId >= maxOpenStreamIdUni.get()) {
                    if (!((streamId % 4) < 2) || streamId >= maxOpenStreamIdBidi.get()) {
                        throw new StreamException(ErrorCode.STREAM_LIMIT_ERROR);
                    }
                }
                Channel streamChain = new Channel(connection, quicVersion,
                        streamId, transport, listener, frameHandler);
                // Registered before handling so later frames on this id find the channel.
                streams.put(streamId, streamChain);

                streamChain.handleFrame(frame);
                if (!frame.end) return;
                increaseMaxStreams(streamId);
            }
        }
    }

    /**
     * The incoming frame's bidirectional flag picks which limit to send. Integer.MAX_VALUE always
     * passes the maxSize check.
     */
    public final void retransmitMaxStreams(QuicFrame lostFrame) {
        MaxStreamsFrame maxStreamsFrame;
        if (((MaxStreamsFrame) lostFrame).bidirectional) {
            maxStreamsFrame = createMaxStreamsBidi(Integer.MAX_VALUE);
            ((TransportImpl) transport).sendFrame(maxStreamsFrame, EncryptionLevel.App, new MaxStreamsRetransmit(this, 2));
        } else {
            maxStreamsFrame = createMaxStreamsUni(Integer.MAX_VALUE);
            ((TransportImpl) transport).sendFrame(maxStreamsFrame, EncryptionLevel.App, new MaxStreamsRetransmit(this, 3));
        }
    }

    /**
     * The size never shrinks; a smaller size is ignored. Size is the peer's total, so the permits
     * released are its increase over the last size, both capped at Integer.MAX_VALUE.
     */
    public final void releaseSendPermits(long size) {
        if (size >= sendWindowSize.get()) {
            long previous = Math.min(sendWindowSize.getAndSet(size), Integer.MAX_VALUE);
            long limit = (size > Integer.MAX_VALUE) ? Integer.MAX_VALUE : size;

            sendPermits.release((int) (limit - previous));

        } else {
            Objects.toString(sendWindowSize);
        }
    }

    /**
     * Same rule as releaseSendPermits, applied to the receive side.
     */
    public final void releaseRecvPermits(long size) {
        if (size >= recvWindowSize.get()) {
            long previous = Math.min(recvWindowSize.getAndSet(size), Integer.MAX_VALUE);
            long limit = (size > Integer.MAX_VALUE) ? Integer.MAX_VALUE : size;

            recvPermits.release((int) (limit - previous));

        } else {
            Objects.toString(recvWindowSize);
        }
    }
}
