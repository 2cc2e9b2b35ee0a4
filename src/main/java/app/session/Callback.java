package app.session;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

import app.mux.Channel;
import framing.FrameReader;
import net.p2p.core.ProtocolStream;

/**
 * Kind 7 hands each whole frame the reader cut from a channel to the reader's onData, with the
 * ProtocolStream that wraps the channel (its attribute "STREAM").
 */
public final class Callback implements Consumer {
    public final FrameReader reader;
    public final int kind;
    public final Channel channel;

    public Callback(FrameReader reader, int kind, Channel channel) {
        this.reader = reader;
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public void accept(Object frame) {
        reader.onData((ProtocolStream) channel.attributes.get("STREAM"), (ByteBuffer) frame);
    }
}
