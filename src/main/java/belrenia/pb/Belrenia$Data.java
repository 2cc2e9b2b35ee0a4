package belrenia.pb;

import com.google.protobuf.a1_2;
import com.google.protobuf.b3_2;
import com.google.protobuf.c_2;
import com.google.protobuf.d2_2;
import com.google.protobuf.d_2;
import com.google.protobuf.e1_2;
import com.google.protobuf.f1_2;
import com.google.protobuf.m0_2;
import com.google.protobuf.p2_2;
import com.google.protobuf.q1_2;
import com.google.protobuf.q_2;
import com.google.protobuf.r_2;
import com.google.protobuf.u1_2;
import com.google.protobuf.w_2;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unixfsmodel.DataTypeVerifier;
import unixfsmodel.BelreniaBuilder;
import unixfsmodel.BelreniaDataType;

public final class Belrenia$Data extends f1_2 implements p2_2 {
    public static final int BLOCKSIZES_FIELD_NUMBER = 4;
    public static final int DATA_FIELD_NUMBER = 2;
    private static final Belrenia$Data DEFAULT_INSTANCE;
    public static final int FANOUT_FIELD_NUMBER = 6;
    public static final int FILESIZE_FIELD_NUMBER = 3;
    public static final int HASHTYPE_FIELD_NUMBER = 5;
    private static volatile b3_2 PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int bitField0_;
    private q1_2 blocksizes_ = f1_2.emptyLongList();
    private r_2 data_ = r_2.d;
    private long fanout_;
    private long filesize_;
    private long hashType_;
    private byte memoizedIsInitialized = 2;
    private int type_;

    static {
        Belrenia$Data defaultInstance = new Belrenia$Data();
        DEFAULT_INSTANCE = defaultInstance;
        f1_2.registerDefaultInstance(Belrenia$Data.class, defaultInstance);
    }

    private Belrenia$Data() {}

    public static BelreniaBuilder newBuilder() {
        return (BelreniaBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Belrenia$Data parseDelimitedFrom(InputStream inputStream) throws u1_2 {
        return f1_2.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Belrenia$Data parseFrom(r_2 bytes) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    private void addAllBlocksizes(Iterable<? extends Long> iterable) {
        ensureBlocksizesIsMutable();
        c_2.addAll(iterable, this.blocksizes_);
    }

    private void addBlocksizes(long value) {
        ensureBlocksizesIsMutable();
        ((d2_2) this.blocksizes_).d(value);
    }

    // Static accessors for the private mutators, used by the builder.
    public static void addBlocksizeTo(Belrenia$Data data, long value) {
        data.addBlocksizes(value);
    }

    private void clearBlocksizes() {
        this.blocksizes_ = f1_2.emptyLongList();
    }

    public static void clearBlocksizesOf(Belrenia$Data data) {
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
        q1_2 list = this.blocksizes_;
        if (!((d_2) list).c) {
            this.blocksizes_ = f1_2.mutableCopy(list);
        }
    }

    public static void setDataOf(Belrenia$Data data, q_2 bytes) {
        data.setData(bytes);
    }

    public static void setFilesizeOf(Belrenia$Data data, long value) {
        data.setFilesize(value);
    }

    public static Belrenia$Data getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTypeOf(Belrenia$Data data, BelreniaDataType belreniaDataType) {
        data.setType(belreniaDataType);
    }

    public static Belrenia$Data defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static b3_2 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBlocksizes(int i, long value) {
        ensureBlocksizesIsMutable();
        d2_2 list = (d2_2) this.blocksizes_;
        list.a();
        list.e(i);
        long[] array = list.d;
        long previous = array[i];
        array[i] = value;
    }

    private void setData(r_2 data) {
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

    private void setType(BelreniaDataType belreniaDataType) {
        belreniaDataType.getClass();
        this.bitField0_ |= 1;
        this.type_ = belreniaDataType.number;
    }

    @Override
    public final Object dynamicMethod(e1_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                Object[] objArr = {"bitField0_", "type_", DataTypeVerifier.INSTANCE, "data_", "filesize_", "blocksizes_", "hashType_", "fanout_"};
                return f1_2.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0001\u0001\u050c\u0000\u0002\n\u0001\u0003\u0003\u0002\u0004\u0015\u0005\u0003\u0003\u0006\u0003\u0004", objArr);
            case 3:
                return new Belrenia$Data();
            case 4:
                return new BelreniaBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                b3_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Belrenia$Data.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new a1_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public long getBlocksizes(int i) {
        d2_2 list = (d2_2) this.blocksizes_;
        list.e(i);
        return list.d[i];
    }

    public int getBlocksizesCount() {
        return ((d2_2) this.blocksizes_).e;
    }

    public List<Long> getBlocksizesList() {
        return this.blocksizes_;
    }

    public r_2 getData() {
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

    public BelreniaDataType getType() {
        BelreniaDataType type = BelreniaDataType.forNumber(this.type_);
        return type == null ? BelreniaDataType.Raw : type;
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

    public static Belrenia$Data parseFrom(r_2 bytes, m0_2 extensionRegistry) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static Belrenia$Data parseFrom(w_2 input) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Belrenia$Data parseFrom(w_2 input, m0_2 extensionRegistry) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Belrenia$Data parseFrom(InputStream inputStream) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Belrenia$Data parseFrom(InputStream inputStream, m0_2 extensionRegistry) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Belrenia$Data parseFrom(ByteBuffer byteBuffer) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Belrenia$Data parseFrom(ByteBuffer byteBuffer, m0_2 extensionRegistry) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Belrenia$Data parseFrom(byte[] bytes) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Belrenia$Data parseFrom(byte[] bytes, m0_2 extensionRegistry) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static BelreniaBuilder newBuilder(Belrenia$Data data) {
        return (BelreniaBuilder) DEFAULT_INSTANCE.createBuilder(data);
    }

    public static Belrenia$Data parseDelimitedFrom(InputStream inputStream, m0_2 extensionRegistry) throws u1_2 {
        return f1_2.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }
}
