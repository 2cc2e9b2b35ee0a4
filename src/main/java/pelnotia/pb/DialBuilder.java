package pelnotia.pb;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DialBuilder extends GeneratedMessageLite.Builder<Pelnotia$Message.Dial, DialBuilder>
        implements MessageLiteOrBuilder {
    public DialBuilder() {
        super(Pelnotia$Message.Dial.getDefaultInstance());
    }

    public DialBuilder setPeer(Pelnotia$Message.PeerInfo peer) {
        copyOnWrite();
        Pelnotia$Message.Dial.applyPeer(instance, peer);
        return this;
    }
}
