package app.engine;

import java.nio.ByteBuffer;

import brinevik.pb.MessageOuterClass$Message;

import net.p2p.core.ProtocolHandler;
import net.p2p.core.ProtocolStream;

import noise.protocol.ArrayUtils;

/**
 * Serves "/ipfs/brinevik/1.2.0": a peer's message with a want list goes to the engine, which
 * answers on streams of its own.
 */
public final class BrinevikProtocolHandler implements ProtocolHandler {
    public final BrinevikEngine engine;

    public BrinevikProtocolHandler(BrinevikEngine engine) {
        this.engine = engine;
    }

    @Override
    public String getProtocolId() {
        return "/ipfs/brinevik/1.2.0";
    }

    @Override
    public void handshake(ProtocolStream stream) {
        stream.writeAsync(ArrayUtils.protocolFrame(getProtocolId()));
    }

    @Override
    public void handleData(ProtocolStream stream, ByteBuffer data) throws Exception {
        MessageOuterClass$Message message = MessageOuterClass$Message.parseFrom(data.array());
        if (message.hasWantlist()) {
            engine.handleWantlist(stream.getConnection(), message);
        }
    }
}
