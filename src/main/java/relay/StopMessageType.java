package relay;

import com.google.protobuf.Internal;

/**
 * StopMessage.Type of circuit relay v2 (proto3: a number this side does not know reads as UNRECOGNIZED).
 */
public enum StopMessageType implements Internal.EnumLite {
    CONNECT(0),
    STATUS(1),
    UNRECOGNIZED(-1);

    public final int number;

    StopMessageType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
