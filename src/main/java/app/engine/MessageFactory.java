package app.engine;

import com.google.protobuf.ByteString;

import java.util.Arrays;

import bitswap.pb.BlockBuilder;
import bitswap.pb.MessageBuilder;
import bitswap.pb.MessageOuterClass$Message;

import multiformats.Cid;

import net.p2p.core.BlockStore;

/** The bitswap replies the engine sends. */
public final class MessageFactory {
    private MessageFactory() {
    }

    /**
     * A message carrying the stored block: its CID prefix (version, codec, multihash type and
     * length) and its bytes.
     */
    public static MessageOuterClass$Message createBlockMessage(BlockStore store, Cid cid) {
        byte[] data = store.getBlock(cid);
        if (data == null) {
            throw new IllegalStateException("Block not stored: " + cid);
        }
        byte[] bytes = cid.toBytes();
        byte[] prefix = Arrays.copyOf(bytes, bytes.length - cid.multihash.hash.length);
        BlockBuilder block = MessageOuterClass$Message.Block.newBuilder()
                .setPrefix(ByteString.copyFrom(prefix))
                .setData(ByteString.copyFrom(data));
        MessageBuilder message = MessageOuterClass$Message.newBuilder();
        message.addPayload((MessageOuterClass$Message.Block) block.build());
        return (MessageOuterClass$Message) message.build();
    }
}
