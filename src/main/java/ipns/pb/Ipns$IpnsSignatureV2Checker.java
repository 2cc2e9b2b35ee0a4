package ipns.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import ipnsproto.IpnsSignatureV2CheckerBuilder;

public final class Ipns$IpnsSignatureV2Checker extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Ipns$IpnsSignatureV2Checker DEFAULT_INSTANCE;
    public static final int PUBKEY_FIELD_NUMBER = 7;
    private static volatile Parser PARSER = null;
    public static final int SIGNATUREV2_FIELD_NUMBER = 8;
    private int bitField0_;
    private ByteString pubKey_;
    private ByteString signatureV2_;

    private Ipns$IpnsSignatureV2Checker() {
        ByteString empty = ByteString.EMPTY;
        signatureV2_ = empty;
        pubKey_ = empty;
    }

    static {
        Ipns$IpnsSignatureV2Checker iIpnsSignatureV2Checker = new Ipns$IpnsSignatureV2Checker();
        DEFAULT_INSTANCE = iIpnsSignatureV2Checker;
        GeneratedMessageLite.registerDefaultInstance(Ipns$IpnsSignatureV2Checker.class, iIpnsSignatureV2Checker);
    }

    private void clearPubKey() {
        bitField0_ &= (int) (0xFFFFFFFE);
        pubKey_ = getDefaultInstance().getPubKey();
    }

    private void clearSignatureV2() {
        bitField0_ &= (int) (0xFFFFFFFD);
        signatureV2_ = getDefaultInstance().getSignatureV2();
    }

    public static Ipns$IpnsSignatureV2Checker getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setPubKey(ByteString value) {
        Objects.requireNonNull(value);
        pubKey_ = value;
        bitField0_ |= 1;
    }

    private void setSignatureV2(ByteString value) {
        Objects.requireNonNull(value);
        signatureV2_ = value;
        bitField0_ |= 2;
    }

    public static IpnsSignatureV2CheckerBuilder newBuilder() {
        return (IpnsSignatureV2CheckerBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IpnsSignatureV2CheckerBuilder newBuilder(Ipns$IpnsSignatureV2Checker msg) {
        return (IpnsSignatureV2CheckerBuilder) DEFAULT_INSTANCE.createBuilder(msg);
    }

    public static Ipns$IpnsSignatureV2Checker parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Ipns$IpnsSignatureV2Checker parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Ipns$IpnsSignatureV2Checker parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Ipns$IpnsSignatureV2Checker parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Ipns$IpnsSignatureV2Checker parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Ipns$IpnsSignatureV2Checker parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Ipns$IpnsSignatureV2Checker parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Ipns$IpnsSignatureV2Checker parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Ipns$IpnsSignatureV2Checker parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Ipns$IpnsSignatureV2Checker parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Ipns$IpnsSignatureV2Checker parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Ipns$IpnsSignatureV2Checker parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Ipns$IpnsSignatureV2Checker defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ByteString getPubKey() {
        return pubKey_;
    }

    public ByteString getSignatureV2() {
        return signatureV2_;
    }

    public boolean hasPubKey() {
        return (bitField0_ & 1) != 0;
    }

    public boolean hasSignatureV2() {
        return (bitField0_ & 2) != 0;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        Object internalDefaultInstance;
        switch (method.ordinal()) {
            case 0:
                internalDefaultInstance = (byte) 1;
                return internalDefaultInstance;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0007\b\u0002\0\0\0\u0007\n\0\b\n\u0001", new Object[] { "bitField0_", "pubKey_", "signatureV2_" });
            case 3:
                return new Ipns$IpnsSignatureV2Checker();
            case 4:
                return new IpnsSignatureV2CheckerBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Ipns$IpnsSignatureV2Checker.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

}
