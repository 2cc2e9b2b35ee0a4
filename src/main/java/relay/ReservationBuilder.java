/*
 * A builder for the circuit relay Reservation protobuf message that starts from its default
 * instance and has no setters of its own.
 */
package relay;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import circuit.pb.Circuit$Reservation;

public final class ReservationBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ReservationBuilder() {
        super(Circuit$Reservation.getDefaultInstance());
    }
}
