package pelnotia.pb;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DialResponseBuilder extends GeneratedMessageLite.Builder<Pelnotia$Message.DialResponse, DialResponseBuilder>
        implements MessageLiteOrBuilder {
    public DialResponseBuilder() {
        super(Pelnotia$Message.DialResponse.getDefaultInstance());
    }
}
