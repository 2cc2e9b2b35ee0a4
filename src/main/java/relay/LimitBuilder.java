/*
 * A builder for the circuit relay Limit protobuf message that starts from its default instance and
 * adds no setters of its own.
 */
package relay;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import circuit.pb.Circuit$Limit;

public final class LimitBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LimitBuilder() {
        super(Circuit$Limit.getDefaultInstance());
    }
}
