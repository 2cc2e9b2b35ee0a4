package app.sync;

import com.google.protobuf.l1_2;

public enum ConnectCommand
implements l1_2
{
    /**
     * ConnectTypeVerifier checks these numbers by literal, so keep both in step.
     */
    CONNECT(100),
    SYNC(300);

    public final int number;

    private ConnectCommand(int n)
    {
        this.number = n;
    }

    @Override
    public final int a()
    {
        return this.number;
    }
}
