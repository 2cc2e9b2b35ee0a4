package crypto.pb;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

import keys.KeyTypeVerifier;
import keys.KeyType;
import keys.PublicKeyBuilder;

public final class Crypto$PublicKey extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Crypto$PublicKey DEFAULT_INSTANCE;
    public static final int DATA_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int bitField0_;
    private int type_;
    private byte memoizedIsInitialized = 2;
    private ByteString data_ = ByteString.EMPTY;

    static {
        Crypto$PublicKey defaultInstance = new Crypto$PublicKey();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Crypto$PublicKey.class, defaultInstance);
    }

    private Crypto$PublicKey() {
    }

    private void setType(KeyType value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.type_ = value.number;
    }

    private void clearType() {
        this.bitField0_ &= -2;
        this.type_ = 0;
    }

    private void setData(ByteString data_) {
        data_.getClass();
        this.bitField0_ |= 2;
        this.data_ = data_;
    }

    private void clearData() {
        this.bitField0_ &= -3;
        this.data_ = getDefaultInstance().getData();
    }

    public static Crypto$PublicKey parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Crypto$PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Crypto$PublicKey parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Crypto$PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Crypto$PublicKey parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Crypto$PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Crypto$PublicKey parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Crypto$PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Crypto$PublicKey parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Crypto$PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Crypto$PublicKey parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Crypto$PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Crypto$PublicKey parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Crypto$PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Crypto$PublicKey parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Crypto$PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Crypto$PublicKey parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Crypto$PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Crypto$PublicKey parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Crypto$PublicKey) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Crypto$PublicKey parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Crypto$PublicKey) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Crypto$PublicKey parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Crypto$PublicKey) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PublicKeyBuilder newBuilder() {
        return (PublicKeyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PublicKeyBuilder newBuilder(Crypto$PublicKey prototype) {
        return (PublicKeyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static void assignType(Crypto$PublicKey key, KeyType value) {
        key.setType(value);
    }

    public static void assignData(Crypto$PublicKey key, ByteString value) {
        key.setData(value);
    }

    public static Crypto$PublicKey defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Crypto$PublicKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    public KeyType getType() {
        KeyType forNumber = KeyType.forNumber(this.type_);
        return forNumber == null ? KeyType.RSA : forNumber;
    }

    public boolean hasData() {
        return (this.bitField0_ & 2) != 0;
    }

    public ByteString getData() {
        return this.data_;
    }

    // Cases follow the ordinal order of MethodToInvoke.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"bitField0_", "type_", KeyTypeVerifier.INSTANCE, "data_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u050c\u0000\u0002\u050a\u0001", objects);
            case 3:
                return new Crypto$PublicKey();
            case 4:
                return new PublicKeyBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                if (PARSER == null) {
                    synchronized (Crypto$PublicKey.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
