/*
 * A builder for the circuit relay StopMessage protobuf message that starts from its default
 * instance and has no setters of its own.
 */
package relay;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import circuit.pb.Circuit$StopMessage;

public final class StopMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public StopMessageBuilder() {
        super(Circuit$StopMessage.getDefaultInstance());
    }
}
