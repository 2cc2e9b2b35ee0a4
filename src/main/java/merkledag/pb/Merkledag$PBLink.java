package merkledag.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

import app.core.merkledag.DagLinkBuilder;
import app.core.merkledag.DagLinkOrBuilder;

public final class Merkledag$PBLink extends GeneratedMessageLite<Merkledag$PBLink, DagLinkBuilder> implements DagLinkOrBuilder {
    public static final int HASH_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int TSIZE_FIELD_NUMBER = 3;
    private static final Merkledag$PBLink DEFAULT_INSTANCE;
    private static volatile Parser<Merkledag$PBLink> PARSER;
    private int bitField0_;
    private ByteString hash_ = ByteString.EMPTY;
    private String name_ = "";
    private long tsize_;

    private Merkledag$PBLink() {
    }

    private void clearHash() {
        this.bitField0_ &= -2;
        this.hash_ = getDefaultInstance().getHash();
    }

    private void clearName() {
        this.bitField0_ &= -3;
        this.name_ = getDefaultInstance().getName();
    }

    private void clearTsize() {
        this.bitField0_ &= -5;
        this.tsize_ = 0;
    }

    public static Merkledag$PBLink getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DagLinkBuilder newBuilder() {
        return (DagLinkBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DagLinkBuilder newBuilder(Merkledag$PBLink link) {
        return (DagLinkBuilder) DEFAULT_INSTANCE.createBuilder(link);
    }

    public static Merkledag$PBLink parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Merkledag$PBLink parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Merkledag$PBLink parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Merkledag$PBLink parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Merkledag$PBLink parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Merkledag$PBLink parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Merkledag$PBLink parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Merkledag$PBLink parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Merkledag$PBLink parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Merkledag$PBLink parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Merkledag$PBLink parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Merkledag$PBLink parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<Merkledag$PBLink> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setHash(ByteString value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.hash_ = value;
    }

    private void setName(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.name_ = value.toStringUtf8();
    }

    private void setTsize(long value) {
        this.bitField0_ |= 4;
        this.tsize_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0000\u0002\b\u0001\u0003\u0003\u0002", new Object[]{"bitField0_", "hash_", "name_", "tsize_"});
        }
        if (ordinal == 3) {
            return new Merkledag$PBLink();
        }
        if (ordinal == 4) {
            return new DagLinkBuilder();
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal == 6) {
            Parser<Merkledag$PBLink> parser = PARSER;
            if (parser == null) {
                synchronized (Merkledag$PBLink.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        throw new UnsupportedOperationException();
    }

    public ByteString getHash() {
        return this.hash_;
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public long getTsize() {
        return this.tsize_;
    }

    public boolean hasHash() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasName() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasTsize() {
        return (this.bitField0_ & 4) != 0;
    }

    static {
        Merkledag$PBLink instance = new Merkledag$PBLink();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Merkledag$PBLink.class, instance);
    }

    // Entry points for the builder
    public static void setHashOf(Merkledag$PBLink link, ByteString value) {
        link.setHash(value);
    }

    public static void setNameOf(Merkledag$PBLink link, String value) {
        link.setName(value);
    }

    public static void setTsizeOf(Merkledag$PBLink link, long value) {
        link.setTsize(value);
    }

    public static Merkledag$PBLink defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
