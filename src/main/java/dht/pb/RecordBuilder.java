/*
 * Raw-typed builder for the DHT Record message; it starts from the default Record and adds no
 * setters.
 */
package dht.pb;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RecordBuilder() {
        super(Dht$Message.Record.getDefaultInstance());
    }
}
