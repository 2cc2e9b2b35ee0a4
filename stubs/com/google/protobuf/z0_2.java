package com.google.protobuf;

/** Stands in for protobuf-lite's GeneratedMessageLite.Builder as the files call it: d() copies on write and
 * leaves the message being built in the field d; b() builds. */
public abstract class z0_2<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>>
        extends GeneratedMessageLite.Builder<M, B> {
    public Object d;

    protected z0_2(M defaultInstance) {
        super(defaultInstance);
    }

    public void d() {
        copyOnWrite();
        d = instance;
    }

    public Object b() {
        return build();
    }
}
