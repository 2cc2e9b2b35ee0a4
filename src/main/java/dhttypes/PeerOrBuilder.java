package dhttypes;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side of the DHT message's Peer.
 */
public interface PeerOrBuilder extends MessageLiteOrBuilder {
}
