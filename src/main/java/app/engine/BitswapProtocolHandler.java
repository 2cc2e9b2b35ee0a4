package app.engine;

import java.nio.ByteBuffer;

import bitswap.pb.MessageOuterClass$Message;

import net.p2p.core.ProtocolHandler;
import net.p2p.core.ProtocolStream;

import util.ArrayUtils;

/**
 * Serves "/ipfs/bitswap/1.2.0": a peer's message with a want list goes to the engine, which
 * answers on streams of its own.
 */
public final class BitswapProtocolHandler implements ProtocolHandler {
    public final BitswapEngine engine;

    public BitswapProtocolHandler(BitswapEngine engine) {
        this.engine = engine;
    }

    @Override
    public String getProtocolId() {
        return "/ipfs/bitswap/1.2.0";
    }

    @Override
    public void handshake(ProtocolStream stream) {
        stream.writeAsync(ArrayUtils.encodeProtocol(getProtocolId()));
    }

    @Override
    public void handleData(ProtocolStream stream, ByteBuffer data) throws Exception {
        MessageOuterClass$Message message = MessageOuterClass$Message.parseFrom(data.array());
        if (message.hasWantlist()) {
            engine.handleWantlist(stream.getConnection(), message);
        }
    }
}
