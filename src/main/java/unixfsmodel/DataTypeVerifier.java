/*
 * Tells protobuf which DataType numbers are valid: a number passes only when
 * UnixfsDataType.forNumber finds a constant, here 0 to 5.
 */
package unixfsmodel;

import com.google.protobuf.Internal;

public final class DataTypeVerifier implements Internal.EnumVerifier {
    public static final DataTypeVerifier INSTANCE = new DataTypeVerifier();

    @Override
    public boolean isInRange(int number) {
        return UnixfsDataType.forNumber(number) != null;
    }
}
