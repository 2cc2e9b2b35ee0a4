package belrenia.pb;

import com.google.protobuf.a1_2;
import com.google.protobuf.b3_2;
import com.google.protobuf.e1_2;
import com.google.protobuf.f1_2;
import com.google.protobuf.m0_2;
import com.google.protobuf.p2_2;
import com.google.protobuf.r_2;
import com.google.protobuf.u1_2;
import com.google.protobuf.w_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

import unixfsmodel.MetadataBuilder;

public final class Belrenia$Metadata extends f1_2 implements p2_2 {
    private static final Belrenia$Metadata DEFAULT_INSTANCE;
    public static final int MIMETYPE_FIELD_NUMBER = 1;
    private static volatile b3_2 PARSER;
    private int bitField0_;
    private String mimeType_ = "";

    static {
        Belrenia$Metadata defaultInstance = new Belrenia$Metadata();
        DEFAULT_INSTANCE = defaultInstance;
        f1_2.registerDefaultInstance(Belrenia$Metadata.class, defaultInstance);
    }

    private Belrenia$Metadata() {}

    public static MetadataBuilder newBuilder() {
        return (MetadataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Belrenia$Metadata parseDelimitedFrom(InputStream inputStream) throws u1_2 {
        return f1_2.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Belrenia$Metadata parseFrom(r_2 bytes) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    private void clearMimeType() {
        this.bitField0_ &= -2;
        this.mimeType_ = getDefaultInstance().getMimeType();
    }

    public static Belrenia$Metadata defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Belrenia$Metadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static b3_2 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMimeType(String str) {
        str.getClass();
        this.bitField0_ |= 1;
        this.mimeType_ = str;
    }

    private void setMimeTypeBytes(r_2 bytes) {
        bytes.getClass();
        this.bitField0_ |= 1;
        this.mimeType_ = bytes.s();
    }

    @Override
    public final Object dynamicMethod(e1_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"bitField0_", "mimeType_"};
                return f1_2.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\b\u0000", objArr);
            case 3:
                return new Belrenia$Metadata();
            case 4:
                return new MetadataBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                b3_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Belrenia$Metadata.class) {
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

    public String getMimeType() {
        return this.mimeType_;
    }

    public r_2 getMimeTypeBytes() {
        return r_2.j(this.mimeType_);
    }

    public boolean hasMimeType() {
        return (this.bitField0_ & 1) != 0;
    }

    public static Belrenia$Metadata parseFrom(w_2 input) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Belrenia$Metadata parseFrom(w_2 input, m0_2 extensionRegistry) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Belrenia$Metadata parseFrom(InputStream inputStream) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Belrenia$Metadata parseFrom(InputStream inputStream, m0_2 extensionRegistry) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Belrenia$Metadata parseFrom(ByteBuffer byteBuffer) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Belrenia$Metadata parseFrom(ByteBuffer byteBuffer, m0_2 extensionRegistry) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Belrenia$Metadata parseFrom(byte[] bytes) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Belrenia$Metadata parseFrom(byte[] bytes, m0_2 extensionRegistry) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static MetadataBuilder newBuilder(Belrenia$Metadata metadata) {
        return (MetadataBuilder) DEFAULT_INSTANCE.createBuilder(metadata);
    }

    public static Belrenia$Metadata parseDelimitedFrom(InputStream inputStream, m0_2 extensionRegistry) throws u1_2 {
        return f1_2.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Belrenia$Metadata parseFrom(r_2 bytes, m0_2 extensionRegistry) throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }
}
