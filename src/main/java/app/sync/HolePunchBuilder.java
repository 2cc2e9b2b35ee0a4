/*
 * Protobuf lite builder for the hole-punch message: each setter copies the shared instance if
 * needed, changes it, and returns this for chaining.
 */
package app.sync;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.LiteMessageBuilder;

import holepunch.pb.Holepunch$HolePunch;

public final class HolePunchBuilder extends LiteMessageBuilder<Holepunch$HolePunch, HolePunchBuilder> implements MessageLiteOrBuilder
{
    /**
     * Passes the value from Holepunch$HolePunch.getDefaultInstance() to the superclass.
     */
    public HolePunchBuilder()
    {
        super(Holepunch$HolePunch.getDefaultInstance());
    }

    public HolePunchBuilder setType(ConnectCommand type)
    {
        // Runs before every change, so a message already built from this builder is not altered.
        copyOnWrite();
        Holepunch$HolePunch.setType(instance, type);
        return this;
    }

    public HolePunchBuilder addObsAddrs(ByteString addr)
    {
        // Appends, so observed addresses accumulate in call order.
        copyOnWrite();
        Holepunch$HolePunch.addObsAddrs(instance, addr);
        return this;
    }
}
