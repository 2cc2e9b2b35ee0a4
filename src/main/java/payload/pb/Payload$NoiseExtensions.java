package payload.pb;

import com.google.protobuf.a1_2;
import com.google.protobuf.b3_2;
import com.google.protobuf.c_2;
import com.google.protobuf.d_2;
import com.google.protobuf.e1_2;
import com.google.protobuf.f1_2;
import com.google.protobuf.m0_2;
import com.google.protobuf.p2_2;
import com.google.protobuf.r1_2;
import com.google.protobuf.r_2;
import com.google.protobuf.u1_2;
import com.google.protobuf.w_2;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

import noise.NoiseExtensionsBuilder;

public final class Payload$NoiseExtensions extends f1_2 implements p2_2 {

    private static final Payload$NoiseExtensions DEFAULT_INSTANCE;
    public static final int WEBTRANSPORT_CERTHASHES_FIELD_NUMBER = 1;
    private r1_2 webtransportCerthashes_ =
    f1_2.emptyProtobufList();
    public static final int STREAM_MUXERS_FIELD_NUMBER = 2;
    private r1_2 streamMuxers_ =
    f1_2.emptyProtobufList();

    static {
        Payload$NoiseExtensions obj = new Payload$NoiseExtensions();
        DEFAULT_INSTANCE = obj;
        f1_2.registerDefaultInstance(
                Payload$NoiseExtensions.class, obj);
    }

    private Payload$NoiseExtensions() {
    }

    private void addAllStreamMuxers(
            Iterable<String> values) {
        ensureStreamMuxersIsMutable();
        c_2.addAll(
                values, streamMuxers_);
    }

    private void addAllWebtransportCerthashes(
            Iterable<? extends r_2> values) {
        ensureWebtransportCerthashesIsMutable();
        c_2.addAll(
                values, webtransportCerthashes_);
    }

    private void addStreamMuxers(
            String value) {
        Objects.requireNonNull(value);
        ensureStreamMuxersIsMutable();
        ((d_2) streamMuxers_).add(value);
    }

    private void addStreamMuxersBytes(
            r_2 value) {
        Objects.requireNonNull(value);
        ensureStreamMuxersIsMutable();
        ((d_2) streamMuxers_).add(value.s());
    }

    private void addWebtransportCerthashes(r_2 value) {
        Objects.requireNonNull(value);
        ensureWebtransportCerthashesIsMutable();
        ((d_2) webtransportCerthashes_).add(value);
    }

    private void clearStreamMuxers() {
        streamMuxers_ = f1_2.emptyProtobufList();
    }

    private void clearWebtransportCerthashes() {
        webtransportCerthashes_ = f1_2.emptyProtobufList();
    }

    public static void addMplexStreamMuxer(Payload$NoiseExtensions extensions) {
        extensions.addStreamMuxers("/mplex/6.7.0");
    }

    public static Payload$NoiseExtensions defaultInstance() {
        return Payload$NoiseExtensions.DEFAULT_INSTANCE;
    }

    // Copies the list before the first change if it is not mutable.
    private void ensureStreamMuxersIsMutable() {
        r1_2 tmp = streamMuxers_;
        if (!((d_2) tmp).c) {
            streamMuxers_ =
                    f1_2.mutableCopy(tmp);
        }
    }

    private void ensureWebtransportCerthashesIsMutable() {
        r1_2 tmp = webtransportCerthashes_;
        if (!((d_2) tmp).c) {
            webtransportCerthashes_ =
                    f1_2.mutableCopy(tmp);
        }
    }

    public static Payload$NoiseExtensions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NoiseExtensionsBuilder newBuilder() {
        return (NoiseExtensionsBuilder)
                DEFAULT_INSTANCE.createBuilder();
    }

    public static NoiseExtensionsBuilder newBuilder(Payload$NoiseExtensions prototype) {
        return (NoiseExtensionsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Payload$NoiseExtensions parseDelimitedFrom(InputStream input)
            throws u1_2 {
        return f1_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Payload$NoiseExtensions parseDelimitedFrom(
            InputStream input, m0_2 extensionRegistry)
            throws u1_2 {
        return f1_2.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Payload$NoiseExtensions parseFrom(r_2 data)
            throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Payload$NoiseExtensions parseFrom(
            r_2 data, m0_2 extensionRegistry)
            throws u1_2 {
        return f1_2.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Payload$NoiseExtensions parseFrom(w_2 input)
            throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Payload$NoiseExtensions parseFrom(
            w_2 input, m0_2 extensionRegistry)
            throws u1_2 {
        return f1_2.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Payload$NoiseExtensions parseFrom(InputStream input)
            throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Payload$NoiseExtensions parseFrom(
            InputStream input, m0_2 extensionRegistry)
            throws u1_2 {
        return f1_2.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Payload$NoiseExtensions parseFrom(ByteBuffer data)
            throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Payload$NoiseExtensions parseFrom(
            ByteBuffer data, m0_2 extensionRegistry)
            throws u1_2 {
        return f1_2.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Payload$NoiseExtensions parseFrom(byte[] data)
            throws u1_2 {
        return f1_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Payload$NoiseExtensions parseFrom(
            byte[] data, m0_2 extensionRegistry)
            throws u1_2 {
        return f1_2.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static b3_2 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setStreamMuxers(int index, String value) {
        Objects.requireNonNull(value);
        ensureStreamMuxersIsMutable();
        streamMuxers_.set(index, value);
    }

    private void setWebtransportCerthashes(
            int index, r_2 value) {
        Objects.requireNonNull(value);
        ensureWebtransportCerthashesIsMutable();
        webtransportCerthashes_.set(index, value);
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(
            e1_2 method,
            Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "webtransportCerthashes_",
                        "streamMuxers_"
                };
                String info =
                        "\u0001\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000" +
                                "\u0001\u001c\u0002\u001a";
                return f1_2.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new Payload$NoiseExtensions();
            }
            case 4: {
                return new NoiseExtensionsBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                b3_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Payload$NoiseExtensions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new a1_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile b3_2 PARSER;

    public String getStreamMuxers(int index) {
        return (String) streamMuxers_.get(index);
    }

    public r_2 getStreamMuxersBytes(int index) {
        return r_2.j((String) streamMuxers_.get(index));
    }

    public int getStreamMuxersCount() {
        return streamMuxers_.size();
    }

    public List<String> getStreamMuxersList() {
        return streamMuxers_;
    }

    public r_2 getWebtransportCerthashes(int index) {
        return (r_2) webtransportCerthashes_.get(index);
    }

    public int getWebtransportCerthashesCount() {
        return webtransportCerthashes_.size();
    }

    public List<r_2> getWebtransportCerthashesList() {
        return webtransportCerthashes_;
    }

}
