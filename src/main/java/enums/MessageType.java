package enums;

import com.google.protobuf.Internal;

/**
 * Message.MessageType of AutoNAT v1 (proto2: MessageTypeVerifier keeps an unknown number out of the message).
 */
public enum MessageType implements Internal.EnumLite {
    DIAL(0),
    DIAL_RESPONSE(1);

    public final int number;

    MessageType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
