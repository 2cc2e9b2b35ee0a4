package dhttypes;

import com.google.protobuf.Internal;

/**
 * Message.MessageType of the Kademlia DHT (proto3: a number this side does not know reads as UNRECOGNIZED).
 */
public enum MessageType implements Internal.EnumLite {
    PUT_VALUE(0),
    GET_VALUE(1),
    ADD_PROVIDER(2),
    GET_PROVIDERS(3),
    FIND_NODE(4),
    PING(5),
    UNRECOGNIZED(-1);

    public final int number;

    MessageType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static MessageType forNumber(int number) {
        return number >= 0 && number <= 5 ? values()[number] : null;
    }
}
