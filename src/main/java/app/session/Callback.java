package app.session;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

import app.mux.Channel;
import framing.FrameReader;
import mux.MuxStream;
import net.p2p.core.ProtocolStream;
import transport.NoiseTransport;
import util.ArrayUtils;

/**
 * Kind 7 hands each whole frame the reader cut from a channel to the reader's onData, with the
 * ProtocolStream that wraps the channel (its attribute "STREAM"). On a stream secured by noise (its
 * "TRANSPORT" holds the receiving cipher) the frame is opened first and the messages inside, each
 * behind its varint length, are handed on one by one with the stream's MuxStream, which seals what is
 * written back.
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
        ProtocolStream stream = (ProtocolStream) channel.attributes.get("STREAM");
        if (!(channel.attributes.get("TRANSPORT") instanceof NoiseTransport noise) || noise.receiver == null) {
            reader.onData(stream, (ByteBuffer) frame);
            return;
        }
        try {
            byte[] sealed = ((ByteBuffer) frame).array();
            byte[] plain = new byte[sealed.length];
            ByteBuffer opened = ByteBuffer.wrap(plain, 0,
                    noise.receiver.decryptWithAd(null, sealed, 0, plain, sealed.length));
            MuxStream mux = new MuxStream(channel, noise.sender, noise.receiver);
            while (opened.hasRemaining()) {
                byte[] message = new byte[ArrayUtils.readVarint(opened)];
                opened.get(message);
                reader.onData(mux, ByteBuffer.wrap(message));
            }
        } catch (Exception exception) {
            reader.handler.onError(stream, exception);
        }
    }
}
