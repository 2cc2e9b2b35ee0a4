/*
 * Builds a circuit relay Peer message; setId writes the peer id bytes into a copy-on-write
 * instance and returns the builder for chaining.
 */
package relay;

import com.google.protobuf.ByteString;
import com.google.protobuf.LiteMessageBuilder;
import com.google.protobuf.MessageLiteOrBuilder;

import circuit.pb.Circuit$Peer;

public final class PeerBuilder extends LiteMessageBuilder implements MessageLiteOrBuilder {
    public PeerBuilder() {
        super(Circuit$Peer.getDefaultInstance());
    }

    public PeerBuilder setId(ByteString id) {
        copyOnWrite();
        Circuit$Peer.assignId((Circuit$Peer) instance, id);
        return this;
    }
}
