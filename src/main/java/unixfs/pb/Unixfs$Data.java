package unixfs.pb;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unixfsmodel.DataTypeVerifier;
import unixfsmodel.UnixfsBuilder;
import unixfsmodel.UnixfsDataType;

public final class Unixfs$Data extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int BLOCKSIZES_FIELD_NUMBER = 4;
    public static final int DATA_FIELD_NUMBER = 2;
    private static final Unixfs$Data DEFAULT_INSTANCE;
    public static final int FANOUT_FIELD_NUMBER = 6;
    public static final int FILESIZE_FIELD_NUMBER = 3;
    public static final int HASHTYPE_FIELD_NUMBER = 5;
    private static volatile Parser PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int bitField0_;
    private Internal.LongList blocksizes_ = GeneratedMessageLite.emptyLongList();
    private ByteString data_ = ByteString.EMPTY;
    private long fanout_;
    private long filesize_;
    private long hashType_;
    private byte memoizedIsInitialized = 2;
    private int type_;

    static {
        Unixfs$Data defaultInstance = new Unixfs$Data();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Unixfs$Data.class, defaultInstance);
    }

    private Unixfs$Data() {}

    public static UnixfsBuilder newBuilder() {
        return (UnixfsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Unixfs$Data parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Unixfs$Data parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    private void addAllBlocksizes(Iterable<? extends Long> values) {
        ensureBlocksizesIsMutable();
        AbstractMessageLite.addAll(values, this.blocksizes_);
    }

    private void addBlocksizes(long value) {
        ensureBlocksizesIsMutable();
        ((Internal.LongList) this.blocksizes_).addLong(value);
    }

    // Static accessors for the private mutators, used by the builder.
    public static void addBlocksizeTo(Unixfs$Data data, long value) {
        data.addBlocksizes(value);
    }

    private void clearBlocksizes() {
        this.blocksizes_ = GeneratedMessageLite.emptyLongList();
    }

    public static void clearBlocksizesOf(Unixfs$Data data) {
        data.clearBlocksizes();
    }

    private void clearData() {
        this.bitField0_ &= -3;
        this.data_ = getDefaultInstance().getData();
    }

    private void clearFanout() {
        this.bitField0_ &= -17;
        this.fanout_ = 0;
    }

    private void clearFilesize() {
        this.bitField0_ &= -5;
        this.filesize_ = 0;
    }

    private void clearHashType() {
        this.bitField0_ &= -9;
        this.hashType_ = 0;
    }

    private void clearType() {
        this.bitField0_ &= -2;
        this.type_ = 0;
    }

    private void ensureBlocksizesIsMutable() {
        Internal.LongList list = this.blocksizes_;
        if (!list.isModifiable()) {
            this.blocksizes_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static void setDataOf(Unixfs$Data data, ByteString bytes) {
        data.setData(bytes);
    }

    public static void setFilesizeOf(Unixfs$Data data, long value) {
        data.setFilesize(value);
    }

    public static Unixfs$Data getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTypeOf(Unixfs$Data data, UnixfsDataType unixfsDataType) {
        data.setType(unixfsDataType);
    }

    public static Unixfs$Data defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBlocksizes(int index, long value) {
        ensureBlocksizesIsMutable();
        Internal.LongList list = (Internal.LongList) this.blocksizes_;
        list.setLong(index, value);
    }

    private void setData(ByteString data) {
        data.getClass();
        this.bitField0_ |= 2;
        this.data_ = data;
    }

    private void setFanout(long value) {
        this.bitField0_ |= 16;
        this.fanout_ = value;
    }

    private void setFilesize(long value) {
        this.bitField0_ |= 4;
        this.filesize_ = value;
    }

    private void setHashType(long value) {
        this.bitField0_ |= 8;
        this.hashType_ = value;
    }

    private void setType(UnixfsDataType unixfsDataType) {
        unixfsDataType.getClass();
        this.bitField0_ |= 1;
        this.type_ = unixfsDataType.number;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                Object[] objects = {"bitField0_", "type_", DataTypeVerifier.INSTANCE, "data_", "filesize_", "blocksizes_", "hashType_", "fanout_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0001\u0001\u050c\u0000\u0002\n\u0001\u0003\u0003\u0002\u0004\u0015\u0005\u0003\u0003\u0006\u0003\u0004", objects);
            case 3:
                return new Unixfs$Data();
            case 4:
                return new UnixfsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Unixfs$Data.class) {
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

    public long getBlocksizes(int index) {
        Internal.LongList list = (Internal.LongList) this.blocksizes_;
        return list.getLong(index);
    }

    public int getBlocksizesCount() {
        return ((Internal.LongList) this.blocksizes_).size();
    }

    public List<Long> getBlocksizesList() {
        return this.blocksizes_;
    }

    public ByteString getData() {
        return this.data_;
    }

    public long getFanout() {
        return this.fanout_;
    }

    public long getFilesize() {
        return this.filesize_;
    }

    public long getHashType() {
        return this.hashType_;
    }

    public UnixfsDataType getType() {
        UnixfsDataType type = UnixfsDataType.forNumber(this.type_);
        return type == null ? UnixfsDataType.Raw : type;
    }

    public boolean hasData() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasFanout() {
        return (this.bitField0_ & 16) != 0;
    }

    public boolean hasFilesize() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasHashType() {
        return (this.bitField0_ & 8) != 0;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    public static Unixfs$Data parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Unixfs$Data parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Unixfs$Data parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Unixfs$Data parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Unixfs$Data parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Unixfs$Data parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Unixfs$Data parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Unixfs$Data parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Unixfs$Data parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static UnixfsBuilder newBuilder(Unixfs$Data data) {
        return (UnixfsBuilder) DEFAULT_INSTANCE.createBuilder(data);
    }

    public static Unixfs$Data parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }
}
