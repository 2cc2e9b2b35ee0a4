package dhttypes;

import com.google.protobuf.Internal;

/**
 * Message.ConnectionType of the Kademlia DHT (proto3: a number this side does not know reads as UNRECOGNIZED).
 */
public enum ConnectionType implements Internal.EnumLite {
    NOT_CONNECTED(0),
    CONNECTED(1),
    CAN_CONNECT(2),
    CANNOT_CONNECT(3),
    UNRECOGNIZED(-1);

    public final int number;

    ConnectionType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
