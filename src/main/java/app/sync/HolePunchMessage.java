package app.sync;

import com.google.protobuf.p2_2;
import com.google.protobuf.z0_2;

import holepunch.pb.Holepunch$HolePunch;

public final class HolePunchMessage extends z0_2 implements p2_2
{
    /**
     * Passes the value from Holepunch$HolePunch.f() to the superclass.
     */
    public HolePunchMessage()
    {
        super(Holepunch$HolePunch.f());
    }
}
