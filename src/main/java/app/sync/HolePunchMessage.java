package app.sync;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.LiteMessageBuilder;

import holepunch.pb.Holepunch$HolePunch;

public final class HolePunchMessage extends LiteMessageBuilder<Holepunch$HolePunch, HolePunchMessage> implements MessageLiteOrBuilder
{
    /**
     * Passes the value from Holepunch$HolePunch.f() to the superclass.
     */
    public HolePunchMessage()
    {
        super(Holepunch$HolePunch.f());
    }

    public HolePunchMessage setType(ConnectCommand type)
    {
        copyOnWrite();
        Holepunch$HolePunch.setType(instance, type);
        return this;
    }

    public HolePunchMessage addObsAddrs(ByteString addr)
    {
        copyOnWrite();
        Holepunch$HolePunch.addObsAddrs(instance, addr);
        return this;
    }
}
