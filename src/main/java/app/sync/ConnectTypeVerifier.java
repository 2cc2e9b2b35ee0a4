package app.sync;

import com.google.protobuf.n1_2;

public final class ConnectTypeVerifier implements n1_2
{
    public static final ConnectTypeVerifier instance;

    static
    {
        instance = new ConnectTypeVerifier();
    }

    /**
     * Accepts only 100 and 300, the ConnectCommand numbers. A new enum constant needs a matching
     * branch here.
     */
    @Override
    public final boolean a(int number)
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
