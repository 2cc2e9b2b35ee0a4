package bitswap.pb;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Outer class of the bitswap message.proto: the read sides of Block and BlockPresence and BlockPresenceType.
 */
public final class MessageOuterClass {
    private MessageOuterClass() {
    }

    public interface BlockOrBuilder extends MessageLiteOrBuilder {
    }

    public interface BlockPresenceOrBuilder extends MessageLiteOrBuilder {
    }

    /** Message.BlockPresenceType (proto3: a number this side does not know reads as UNRECOGNIZED). */
    public enum BlockPresenceType implements Internal.EnumLite {
        Have(0),
        DontHave(1),
        UNRECOGNIZED(-1);

        public final int number;

        BlockPresenceType(int number) {
            this.number = number;
        }

        @Override
        public int getNumber() {
            return number;
        }
    }
}
