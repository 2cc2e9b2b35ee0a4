/*
 * Builds an AutoNAT Dial message, starting from the default Dial; setPeer passes the peer to
 * Dial.applyPeer.
 */
package autonat.pb;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DialBuilder extends GeneratedMessageLite.Builder<Autonat$Message.Dial, DialBuilder>
        implements MessageLiteOrBuilder {
    public DialBuilder() {
        super(Autonat$Message.Dial.getDefaultInstance());
    }

    public DialBuilder setPeer(Autonat$Message.PeerInfo peer) {
        // copyOnWrite gives the builder its own instance first, so messages already built from it
        // keep their values.
        copyOnWrite();
        Autonat$Message.Dial.applyPeer(instance, peer);
        return this;
    }
}
