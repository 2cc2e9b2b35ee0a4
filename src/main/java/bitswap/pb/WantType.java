package bitswap.pb;

import com.google.protobuf.Internal;

/**
 * Message.Wantlist.WantType of bitswap (proto3: a number this side does not know reads as UNRECOGNIZED).
 */
public enum WantType implements Internal.EnumLite {
    Block(0),
    Have(1),
    UNRECOGNIZED(-1);

    public final int number;

    WantType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
