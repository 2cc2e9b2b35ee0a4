package relay;

import com.google.protobuf.Internal;

/**
 * HopMessage.Type of circuit relay v2 (proto3: a number this side does not know reads as UNRECOGNIZED).
 */
public enum HopMessageType implements Internal.EnumLite {
    RESERVE(0),
    CONNECT(1),
    STATUS(2),
    UNRECOGNIZED(-1);

    public final int number;

    HopMessageType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
