/*
 * Tells protobuf which wire numbers are known ConnectCommand values through one shared instance:
 * only 100 and 300 pass isInRange, so any other number, such as 0 or 200, counts as unrecognized.
 */
package app.sync;

import com.google.protobuf.Internal;

public final class ConnectTypeVerifier implements Internal.EnumVerifier
{
    public static final ConnectTypeVerifier instance;

    static
    {
        instance = new ConnectTypeVerifier();
    }

    @Override
    public final boolean isInRange(int number)
    {
        ConnectCommand enumValue = null;
        if (number == 100) {
            enumValue = ConnectCommand.CONNECT;
        } else if (number == 300) {
            enumValue = ConnectCommand.SYNC;
        }
        return enumValue != null;
    }
}
