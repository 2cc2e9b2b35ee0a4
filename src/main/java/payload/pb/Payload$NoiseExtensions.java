package payload.pb;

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
import java.util.Objects;

import noise.NoiseExtensionsBuilder;

public final class Payload$NoiseExtensions extends GeneratedMessageLite implements MessageLiteOrBuilder {

    private static final Payload$NoiseExtensions DEFAULT_INSTANCE;
    public static final int WEBTRANSPORT_CERTHASHES_FIELD_NUMBER = 1;
    private Internal.ProtobufList webtransportCerthashes_ =
    GeneratedMessageLite.emptyProtobufList();
    public static final int STREAM_MUXERS_FIELD_NUMBER = 2;
    private Internal.ProtobufList streamMuxers_ =
    GeneratedMessageLite.emptyProtobufList();

    static {
        Payload$NoiseExtensions defaultInstance = new Payload$NoiseExtensions();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Payload$NoiseExtensions.class, defaultInstance);
    }

    private Payload$NoiseExtensions() {
    }

    private void addAllStreamMuxers(
            Iterable<String> values) {
        ensureStreamMuxersIsMutable();
        AbstractMessageLite.addAll(
                values, streamMuxers_);
    }

    private void addAllWebtransportCerthashes(
            Iterable<? extends ByteString> values) {
        ensureWebtransportCerthashesIsMutable();
        AbstractMessageLite.addAll(
                values, webtransportCerthashes_);
    }

    private void addStreamMuxers(
            String value) {
        Objects.requireNonNull(value);
        ensureStreamMuxersIsMutable();
        streamMuxers_.add(value);
    }

    private void addStreamMuxersBytes(
            ByteString value) {
        Objects.requireNonNull(value);
        ensureStreamMuxersIsMutable();
        streamMuxers_.add(value.toStringUtf8());
    }

    private void addWebtransportCerthashes(ByteString value) {
        Objects.requireNonNull(value);
        ensureWebtransportCerthashesIsMutable();
        webtransportCerthashes_.add(value);
    }

    private void clearStreamMuxers() {
        streamMuxers_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearWebtransportCerthashes() {
        webtransportCerthashes_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void addMplexStreamMuxer(Payload$NoiseExtensions extensions) {
        extensions.addStreamMuxers("/mplex/6.7.0");
    }

    public static Payload$NoiseExtensions defaultInstance() {
        return Payload$NoiseExtensions.DEFAULT_INSTANCE;
    }

    // Copies the list before the first change if it is not mutable.
    private void ensureStreamMuxersIsMutable() {
        Internal.ProtobufList tmp = streamMuxers_;
        if (!tmp.isModifiable()) {
            streamMuxers_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void ensureWebtransportCerthashesIsMutable() {
        Internal.ProtobufList tmp = webtransportCerthashes_;
        if (!tmp.isModifiable()) {
            webtransportCerthashes_ =
                    GeneratedMessageLite.mutableCopy(tmp);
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
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Payload$NoiseExtensions parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Payload$NoiseExtensions parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Payload$NoiseExtensions parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Payload$NoiseExtensions parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Payload$NoiseExtensions parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Payload$NoiseExtensions parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Payload$NoiseExtensions parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Payload$NoiseExtensions parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Payload$NoiseExtensions parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Payload$NoiseExtensions parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Payload$NoiseExtensions parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setStreamMuxers(int index, String value) {
        Objects.requireNonNull(value);
        ensureStreamMuxersIsMutable();
        streamMuxers_.set(index, value);
    }

    private void setWebtransportCerthashes(
            int index, ByteString value) {
        Objects.requireNonNull(value);
        ensureWebtransportCerthashesIsMutable();
        webtransportCerthashes_.set(index, value);
    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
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
                return GeneratedMessageLite.newMessageInfo(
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
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Payload$NoiseExtensions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static volatile Parser PARSER;

    public String getStreamMuxers(int index) {
        return (String) streamMuxers_.get(index);
    }

    public ByteString getStreamMuxersBytes(int index) {
        return ByteString.copyFromUtf8((String) streamMuxers_.get(index));
    }

    public int getStreamMuxersCount() {
        return streamMuxers_.size();
    }

    public List<String> getStreamMuxersList() {
        return streamMuxers_;
    }

    public ByteString getWebtransportCerthashes(int index) {
        return (ByteString) webtransportCerthashes_.get(index);
    }

    public int getWebtransportCerthashesCount() {
        return webtransportCerthashes_.size();
    }

    public List<ByteString> getWebtransportCerthashesList() {
        return webtransportCerthashes_;
    }

}
