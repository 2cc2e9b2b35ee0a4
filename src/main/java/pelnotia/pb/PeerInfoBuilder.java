package pelnotia.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PeerInfoBuilder extends GeneratedMessageLite.Builder<Pelnotia$Message.PeerInfo, PeerInfoBuilder>
        implements MessageLiteOrBuilder {
    public PeerInfoBuilder() {
        super(Pelnotia$Message.PeerInfo.getDefaultInstance());
    }

    public PeerInfoBuilder setId(ByteString id) {
        copyOnWrite();
        Pelnotia$Message.PeerInfo.applyId(instance, id);
        return this;
    }

    public PeerInfoBuilder addAddrs(ByteString addr) {
        copyOnWrite();
        Pelnotia$Message.PeerInfo.appendAddr(instance, addr);
        return this;
    }
}
