package ipnsproto;

import com.google.protobuf.Internal;

/**
 * IpnsEntry.ValidityType of the IPNS record; EOL is the only one.
 */
public enum ValidityType implements Internal.EnumLite {
    EOL(0);

    public final int number;

    ValidityType(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
