package app.work.constraints;

import m1.o_2;

import z3.f_2;

public abstract class BroadcastReceiverTag {
    public static final String TAG;

    static {
        // TAG is computed once when the class loads and is never reassigned.
        String tag = o_2.f("BrdcstRcvrCnstrntTrckr");
        f_2.A(tag, "tagWithPrefix(\"BrdcstRcvrCnstrntTrckr\")");
        TAG = tag;
    }
}
