/*
 * Reassembles length-prefixed frames from a multiplexed channel and hands the payloads on to a
 * stream listener. accept is the entry point for channel events. Data chunks go through
 * readFrames, which keeps a partly filled frame in the shared ReadState across calls. Close,
 * finish and any read failure mark that state done, so later chunks are ignored. The prefix format
 * depends on the connection's transport code, and onData sorts a payload by its leading and
 * trailing bytes into a negotiation line or plain data.
 */
package framing;

import net.p2p.core.ProtocolStream;
import net.p2p.core.StreamListener;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.function.Consumer;

import app.mux.Channel;

import app.session.Callback;
import app.session.Connection;
import app.session.FrameEvent;

import state.ReadState;

import transport.TransportCodes;

import util.ArrayUtils;

public final class FrameReader
        implements Consumer {
    public final StreamListener handler;
    /**
     * Shared by all chunks of this channel; it holds the partly read frame between calls and the
     * done flag that stops further reading.
     */
    public final ReadState readState = new ReadState();

    public FrameReader(StreamListener handler) {
        this.handler = handler;
    }

    /**
     * Reads length-prefixed frames from the data and passes each completed frame to the callback.
     */
    public void readFrames(
            ReadState state, Connection connection,
            ByteBuffer data, Callback callback)
            throws Exception {

        // After close, finish or a failure has set done, every later chunk is dropped without
        // error.
        if (state.done) {
            return;
        }

        // A zero length means no frame is in progress, so this chunk starts with a new length
        // prefix; otherwise the else branch continues the frame held in state.
        if (state.length() == 0) {
            ByteBuffer byteBuffer;
            int code = TransportCodes.code(handler.getTransport(connection).type());
            // a length prefix cut by the chunk boundary waits for the next chunk
            data = state.withPrefix(data, code);
            if (data == null) return;
            // Codes 1 to 3 use a two-byte prefix and code 0 a varint; any other code throws, which
            // accept turns into a channel reset.
            switch (code) {
                case 1:
                case 2:
                case 3:
                    Objects.requireNonNull(data);
                    // two-byte big-endian length prefix
                    byteBuffer = ByteBuffer.allocate((data.get() & 0xFF) << 8 | data.get() & 0xFF);
                    break;
                case 0:
                    Objects.requireNonNull(data);
                    byteBuffer = ByteBuffer.allocate(
                            ArrayUtils.readVarint(data));
                    break;
                default:
                    throw new IllegalStateException("not supported transport reader");
            }

            // The buffer is stored before the length check and cleared again if the check fails,
            // so a rejected prefix leaves no frame in progress.
            state.buffer = byteBuffer;

            int i = state.length();
            if (i <= 0) {
                state.buffer = null;
                throw new Exception("invalid length of <= 0");
            }

            // Copies at most the frame size: a 5-byte frame in a chunk with 8 bytes after the
            // prefix takes 5 and leaves 3 for the next prefix, while a chunk with only 3 keeps the
            // buffer in state for the next call.
            i = Math.min(state.length(), data.remaining());
            int j = 0;
            while (j < i) {
                j++;
                byteBuffer.put(data.get());
            }
            // Only a frame that fits wholly in this chunk is delivered here; a partial frame
            // finishes in the else branch.
            if (i == state.length()) {
                Objects.requireNonNull(byteBuffer);
                state.buffer = null;
                callback.accept(byteBuffer);
            }
            // Leftover bytes start the next frame by recursion, one level per frame in the chunk.
            if (data.remaining() > 0)
                readFrames(state, connection, data,
                        callback);
        } else {
            ByteBuffer byteBuffer = (ByteBuffer) state.buffer;
            Objects.requireNonNull(byteBuffer);
            // Fills only the room left in the pending frame, so bytes of the following frame stay
            // in data for the recursive call.
            int i = Math.min(byteBuffer.remaining(), data.remaining());
            int j = 0;
            while (j < i) {
                j++;
                byteBuffer.put(data.get());
            }
            // The frame is complete once the buffer has no room left; clearing state.buffer first
            // lets the next call read a fresh prefix.
            if (byteBuffer.remaining() == 0) {
                state.buffer = null;
                callback.accept(byteBuffer);
            }
            if (data.remaining() > 0) {
                readFrames(state, connection, data,
                        callback);
            }
        }
    }

    public void onData(ProtocolStream stream, ByteBuffer buffer) {
        try {
            // array() exposes the whole backing array, whatever the buffer's position and limit.
            byte[] byteArray = buffer.array();
            boolean isProtocol;
            // A negotiation line is recognised by its ASCII bytes: it starts with '/' and ends
            // with a newline, or begins with "na" or "ls" followed by a newline; at least three
            // bytes are required.
            if ((byteArray.length > 2) && (
                    ((byteArray[0] == 47) && (byteArray[(byteArray.length - 1)] == 10)) ||
                            ((byteArray[0] == 110) && (byteArray[1] == 97) && (byteArray[2] == 10)) ||
                            ((byteArray[0] == 108) && (byteArray[1] == 115) && (byteArray[2] == 10)))) {
                isProtocol = true;
            } else {
                isProtocol = false;
            }
            if (isProtocol) {
                // The trailing newline is dropped, so "/ipfs/id/1.0.0\n" reaches the listener as
                // "/ipfs/id/1.0.0".
                handler.onRequest(stream, new String(byteArray, 0,
                        byteArray.length - 1));
            } else {
                handler.onData(stream, buffer);
            }
        } catch (Throwable throwable) {
            // Any failure, including one from the listener, is reported through onError and not
            // thrown to the caller.
            handler.onError(stream, throwable);
        }
    }

    @Override
    public void accept(Object event) {
        FrameEvent frameEvent = (FrameEvent) event;
        Channel channel = frameEvent.channel();
        // A closed event discards any partial frame and marks the state done before the listener
        // is told.
        if (frameEvent.isClosed()) {
            this.readState.buffer = null;
            this.readState.done = true;
            handler.onClose();
        } else {
            try {

                ByteBuffer byteBuffer = frameEvent.data();

                Callback callback = new Callback(this, 7, channel);

                readFrames(readState, channel, byteBuffer, callback);

            } catch (Throwable throwable) {
                this.readState.toString();
                // On any read error the partial frame is discarded, the channel is reset and the
                // listener closed; done keeps later chunks from being parsed.
                this.readState.buffer = null;
                this.readState.done = true;
                channel.reset();
                handler.onClose();
            }
            // A finished event still has its data parsed above, and only afterwards is the state
            // marked done.
            if (frameEvent.isFinished()) {
                this.readState.buffer = null;
                this.readState.done = true;
            }
        }
    }
}
