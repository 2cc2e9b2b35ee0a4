/*
 * Builder for the AutoNAT DialResponse message with no setters of its own, so build() with no
 * changes returns the default DialResponse.
 */
package autonat.pb;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DialResponseBuilder extends GeneratedMessageLite.Builder<Autonat$Message.DialResponse, DialResponseBuilder>
        implements MessageLiteOrBuilder {
    public DialResponseBuilder() {
        super(Autonat$Message.DialResponse.getDefaultInstance());
    }
}
