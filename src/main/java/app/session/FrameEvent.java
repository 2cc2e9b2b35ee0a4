package app.session;

import java.nio.ByteBuffer;

import app.mux.Channel;

/** Bytes that arrived on a stream, in order, or the news that it closed or finished. */
public record FrameEvent(Channel channel, ByteBuffer data, boolean isClosed, boolean isFinished) {
}
