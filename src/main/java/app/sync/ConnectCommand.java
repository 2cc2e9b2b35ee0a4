/*
 * Protobuf enum whose two constants carry wire numbers 100 and 300, returned by getNumber.
 */
package app.sync;

import com.google.protobuf.Internal;

public enum ConnectCommand
implements Internal.EnumLite
{
    CONNECT(100),
    SYNC(300);

    public final int number;

    private ConnectCommand(int n)
    {
        this.number = n;
    }

    @Override
    public final int getNumber()
    {
        return this.number;
    }
}
