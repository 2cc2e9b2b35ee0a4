/*
 * Raw-typed builder for the DHT Peer message; it starts from the default Peer and adds no setters.
 */
package dht.pb;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PeerBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PeerBuilder() {
        super(Dht$Message.Peer.getDefaultInstance());
    }
}
