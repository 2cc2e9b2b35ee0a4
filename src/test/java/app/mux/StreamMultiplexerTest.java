/*
 * Drives a server-side StreamMultiplexer with hand-made stream frames and reads what it queues on
 * a TransportImpl, checking QUIC stream-id accounting. Peer-opened ids are checked against
 * separate bidirectional and unidirectional limits. A FIN frees a slot and queues a MAX_STREAMS
 * frame with the raised total, and a lost frame is rebuilt from the current state. Streams opened
 * locally need send permits, which work as running totals.
 */
package app.mux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

import app.session.ErrorCode;
import app.session.QuicVersion;
import app.session.EncryptionLevel;
import app.session.StreamException;
import frame.QuicFrame;
import frame.StreamFrame;
import frame.MaxStreamsFrame;
import transport.TransportImpl;

public class StreamMultiplexerTest {
    /**
     * The multiplexer gets the same transport, so the test can pull the frames it queues.
     */
    private final TransportImpl transport = new TransportImpl();
    // Server side: the peer may open 2 bidirectional and 2 unidirectional streams.
    private final StreamMultiplexer server = new StreamMultiplexer(null, QuicVersion.QUIC_version_1,
            transport, null, 2, 2, 2, connection -> null);

    /**
     * Offset 0 with one byte of data; end sets FIN.
     */
    private static StreamFrame frame(int streamId, boolean end) {
        return new StreamFrame(streamId, 0, new byte[]{1}, end);
    }

    /**
     * A refused stream must fail with STREAM_LIMIT_ERROR; if onFrame returns normally, the test
     * fails.
     */
    private static void assertRefused(StreamMultiplexer mux, int streamId) {
        try {
            mux.onFrame(frame(streamId, false));
            fail("stream " + streamId + " accepted");
        } catch (StreamException e) {
            assertEquals(ErrorCode.STREAM_LIMIT_ERROR, e.code);
        }
    }

    @Test
    public void refusesPeerStreamsPastTheLimitAndRaisesItAfterFin() throws Exception {
        // Ids 0 and 4 are the client's first two bidirectional streams (low bits 00), which fill
        // the limit of 2; id 8 would be the third.
        server.onFrame(frame(0, false));
        server.onFrame(frame(4, false));
        assertRefused(server, 8);

        // FIN on stream 0 frees its slot, raising the total to 3 and queuing one MAX_STREAMS
        // frame.
        server.onFrame(frame(0, true));
        List<QuicFrame> frames = transport.nextFrames(EncryptionLevel.App, 1200);
        assertEquals(1, frames.size());
        assertTrue(((MaxStreamsFrame) frames.get(0)).bidirectional);
        assertEquals(3, ((MaxStreamsFrame) frames.get(0)).maxStreams);
        // Id 8 is now the third stream and fits; id 12 would make a fourth.
        server.onFrame(frame(8, false));
        assertRefused(server, 12);
    }

    @Test
    public void countsUnidirectionalStreamsApartAndResendsLostLimits() throws Exception {
        // Ids 2, 6 and 10 are client unidirectional (low bits 10). The FIN on 6 raises that limit
        // to 3 at once, so 14, which would make four, is refused while 10 fits.
        server.onFrame(frame(2, false));
        server.onFrame(frame(6, true));
        assertRefused(server, 14);
        server.onFrame(frame(10, false));
        // own-parity ids that are unknown are dropped
        server.onFrame(frame(1, false));
        // 2, 6 and 10 are tracked; 6 stays despite its FIN, and 1 was never added.
        assertEquals(3, server.streams.size());

        // The only frame queued is the one caused by the FIN on 6, carrying 3.
        QuicFrame sent = transport.nextFrames(EncryptionLevel.App, 1200).get(0);
        assertEquals(3, ((MaxStreamsFrame) sent).maxStreams);
        // The FIN on 2 raises the total to 4 before the loss is reported.
        server.onFrame(frame(2, true));
        transport.onLost(sent);
        // the resent frame carries the limit of now, not the lost one
        MaxStreamsFrame resent = (MaxStreamsFrame) transport.nextFrames(EncryptionLevel.App, 1200).get(0);
        assertEquals(false, resent.bidirectional);
        assertEquals(4, resent.maxStreams);
    }

    @Test
    public void opensStreamsOnlyWithSendPermits() throws Exception {
        // With no permits, the future completes exceptionally with a TimeoutException instead of
        // waiting forever.
        CompletableFuture none = server.openStream(null, TimeUnit.MILLISECONDS);
        try {
            none.get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof TimeoutException);
        }
        // Passing 2 and then 1 leaves 2, because a lower value does not shrink the total.
        server.releaseSendPermits(2);
        server.releaseSendPermits(1);
        // Server-initiated bidirectional ids have low bits 01 and go up in steps of 4: 1, 5, 9.
        assertEquals(1, ((Channel) server.openStream(null, TimeUnit.MILLISECONDS).get()).streamId);
        assertEquals(5, ((Channel) server.openStream(null, TimeUnit.MILLISECONDS).get()).streamId);
        // A third stream would exceed the total of 2, so its future is already failed when
        // returned.
        assertTrue(server.openStream(null, TimeUnit.MILLISECONDS).isCompletedExceptionally());
        // the peer's limit is a total: raised from 2 to 3, it allows one stream more
        server.releaseSendPermits(3);
        assertEquals(9, ((Channel) server.openStream(null, TimeUnit.MILLISECONDS).get()).streamId);
        assertTrue(server.openStream(null, TimeUnit.MILLISECONDS).isCompletedExceptionally());
    }
}
