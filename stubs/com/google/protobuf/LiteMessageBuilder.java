package com.google.protobuf;

/** Stands in for protobuf-lite's GeneratedMessageLite.Builder as the files call it: copyOnWriteMessage() copies
 * on write and leaves the message being built in the field message (the builder's protected instance). */
public abstract class LiteMessageBuilder<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>>
        extends GeneratedMessageLite.Builder<M, B> {
    public Object message;

    protected LiteMessageBuilder(M defaultInstance) {
        super(defaultInstance);
    }

    public void copyOnWriteMessage() {
        copyOnWrite();
        message = instance;
    }
}
