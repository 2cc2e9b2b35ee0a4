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

import ipnsproto.IpnsEntryBuilder;
import ipnsproto.MessageFields;
import ipnsproto.ValidityType;

public final class Ipns$IpnsEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 9;
    private static final Ipns$IpnsEntry DEFAULT_INSTANCE;
    public static final int PUBKEY_FIELD_NUMBER = 7;
    private static volatile Parser PARSER = null;
    public static final int SEQUENCE_FIELD_NUMBER = 5;
    public static final int SIGNATUREV1_FIELD_NUMBER = 2;
    public static final int SIGNATUREV2_FIELD_NUMBER = 8;
    public static final int TTL_FIELD_NUMBER = 6;
    public static final int VALIDITYTYPE_FIELD_NUMBER = 3;
    public static final int VALIDITY_FIELD_NUMBER = 4;
    public static final int VALUE_FIELD_NUMBER = 1;
    private int bitField0_;
    private ByteString data_;
    private long sequence_;
    private ByteString signatureV1_;
    private ByteString signatureV2_;
    private long ttl_;
    private int validityType_;
    private ByteString validity_;
    private ByteString value_;
    private ByteString pubKey_;

    private Ipns$IpnsEntry() {
        ByteString empty = ByteString.EMPTY;
        validity_ = empty;
        value_ = empty;
        signatureV1_ = empty;
        pubKey_ = empty;
        signatureV2_ = empty;
        data_ = empty;
    }

    static {
        Ipns$IpnsEntry iIpnsEntry = new Ipns$IpnsEntry();
        DEFAULT_INSTANCE = iIpnsEntry;
        GeneratedMessageLite.registerDefaultInstance(Ipns$IpnsEntry.class, iIpnsEntry);
    }

    private void clearData() {
        bitField0_ &= (int) (0xFFFFFEFF);
        data_ = getDefaultInstance().getData();
    }

    private void clearPubKey() {
        bitField0_ &= (int) (0xFFFFFFBF);
        pubKey_ = getDefaultInstance().getPubKey();
    }

    private void clearSequence() {
        bitField0_ &= (int) (0xFFFFFFEF);
        sequence_ = (long) 0;
    }

    private void clearSignatureV1() {
        bitField0_ &= (int) (0xFFFFFFFD);
        signatureV1_ = getDefaultInstance().getSignatureV1();
    }

    private void clearSignatureV2() {
        bitField0_ &= (int) (0xFFFFFF7F);
        signatureV2_ = getDefaultInstance().getSignatureV2();
    }

    private void clearTtl() {
        bitField0_ &= (int) (0xFFFFFFDF);
        ttl_ = (long) 0;
    }

    private void clearValidity() {
        bitField0_ &= (int) (0xFFFFFFF7);
        validity_ = getDefaultInstance().getValidity();
    }

    private void clearValidityType() {
        bitField0_ &= (int) (0xFFFFFFFB);
        validityType_ = 0;
    }

    private void clearValue() {
        bitField0_ &= (int) (0xFFFFFFFE);
        value_ = getDefaultInstance().getValue();
    }

    public static Ipns$IpnsEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Ipns$IpnsEntry defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(ByteString value) {
        Objects.requireNonNull(value);
        data_ = value;
        bitField0_ |= 256;
    }

    private void setPubKey(ByteString value) {
        Objects.requireNonNull(value);
        pubKey_ = value;
        bitField0_ |= 64;
    }

    private void setSequence(long value) {
        bitField0_ |= 16;
        sequence_ = value;
    }

    private void setSignatureV1(ByteString value) {
        Objects.requireNonNull(value);
        signatureV1_ = value;
        bitField0_ |= 2;
    }

    private void setSignatureV2(ByteString value) {
        Objects.requireNonNull(value);
        signatureV2_ = value;
        bitField0_ |= 128;
    }

    private void setTtl(long value) {
        bitField0_ |= 32;
        ttl_ = value;
    }

    private void setValidity(ByteString value) {
        Objects.requireNonNull(value);
        validity_ = value;
        bitField0_ |= 8;
    }

    private void setValidityType(ValidityType value) {
        Objects.requireNonNull(value);
        validityType_ = 0;
        bitField0_ |= 4;
    }

    private void setValue(ByteString value) {
        Objects.requireNonNull(value);
        value_ = value;
        bitField0_ |= 1;
    }

    public static void withData(Ipns$IpnsEntry entry, ByteString value) {
        entry.setData(value);
    }

    public static void withSequence(Ipns$IpnsEntry entry, long value) {
        entry.setSequence(value);
    }

    public static void withSignatureV1(Ipns$IpnsEntry entry, ByteString value) {
        entry.setSignatureV1(value);
    }

    public static void withSignatureV2(Ipns$IpnsEntry entry, ByteString value) {
        entry.setSignatureV2(value);
    }

    public static void withTtl(Ipns$IpnsEntry entry, long value) {
        entry.setTtl(value);
    }

    public static void withValidity(Ipns$IpnsEntry entry, ByteString value) {
        entry.setValidity(value);
    }

    public static void withEolValidityType(Ipns$IpnsEntry entry) {
        entry.setValidityType(ValidityType.EOL);
    }

    public static void withValue(Ipns$IpnsEntry entry, ByteString value) {
        entry.setValue(value);
    }

    public static IpnsEntryBuilder newBuilder() {
        return (IpnsEntryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IpnsEntryBuilder newBuilder(Ipns$IpnsEntry msg) {
        return (IpnsEntryBuilder) DEFAULT_INSTANCE.createBuilder(msg);
    }

    public static Ipns$IpnsEntry parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Ipns$IpnsEntry parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Ipns$IpnsEntry parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Ipns$IpnsEntry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Ipns$IpnsEntry parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Ipns$IpnsEntry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Ipns$IpnsEntry parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Ipns$IpnsEntry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Ipns$IpnsEntry parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Ipns$IpnsEntry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Ipns$IpnsEntry parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Ipns$IpnsEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public ByteString getData() {
        return data_;
    }

    public ByteString getPubKey() {
        return pubKey_;
    }

    public long getSequence() {
        return sequence_;
    }

    public ByteString getSignatureV1() {
        return signatureV1_;
    }

    public ByteString getSignatureV2() {
        return signatureV2_;
    }

    public long getTtl() {
        return ttl_;
    }

    public ByteString getValidity() {
        return validity_;
    }

    public ValidityType getValidityType() {
        ValidityType result;
        // EOL (0) is the only known validity type
        if (validityType_ != 0) {
            result = null;
        } else {
            result = ValidityType.EOL;
        }
        if (result == null) {
            return ValidityType.EOL;
        }
        return result;
    }

    public ByteString getValue() {
        return value_;
    }

    public boolean hasData() {
        return (bitField0_ & 256) != 0;
    }

    public boolean hasPubKey() {
        return (bitField0_ & 64) != 0;
    }

    public boolean hasSequence() {
        return (bitField0_ & 16) != 0;
    }

    public boolean hasSignatureV1() {
        return (bitField0_ & 2) != 0;
    }

    public boolean hasSignatureV2() {
        return (bitField0_ & 128) != 0;
    }

    public boolean hasTtl() {
        return (bitField0_ & 32) != 0;
    }

    public boolean hasValidity() {
        return (bitField0_ & 8) != 0;
    }

    public boolean hasValidityType() {
        return (bitField0_ & 4) != 0;
    }

    public boolean hasValue() {
        return (bitField0_ & 1) != 0;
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\t\0\u0001\u0001\t\t\0\0\0\u0001\n\0\u0002\n\u0001\u0003\f\u0002\u0004\n\u0003\u0005\u0003\u0004\u0006\u0003\u0005\u0007\n\u0006\b\n\u0007\t\n\b", new Object[] { "bitField0_", "value_", "signatureV1_", "validityType_", MessageFields.VALIDITY_TYPE_VERIFIER, "validity_", "sequence_", "ttl_", "pubKey_", "signatureV2_", "data_" });
            case 3:
                return new Ipns$IpnsEntry();
            case 4:
                return new IpnsEntryBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Ipns$IpnsEntry.class) {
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
