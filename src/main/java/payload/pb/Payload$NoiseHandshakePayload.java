package payload.pb;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import noise.NoiseExtensionsBuilder;
import noise.NoiseHandshakePayloadBuilder;

public final class Payload$NoiseHandshakePayload extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    private static final Payload$NoiseHandshakePayload DEFAULT_INSTANCE;

    public static final int IDENTITY_KEY_FIELD_NUMBER = 1;
    private ByteString identityKey_ = ByteString.EMPTY;
    public static final int IDENTITY_SIG_FIELD_NUMBER = 2;
    private ByteString identitySig_ = ByteString.EMPTY;
    private int bitField0_;
    public static final int EXTENSIONS_FIELD_NUMBER = 4;
    private Payload$NoiseExtensions extensions_;

    static {
        Payload$NoiseHandshakePayload defaultInstance = new Payload$NoiseHandshakePayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Payload$NoiseHandshakePayload.class, defaultInstance);
    }

    private void clearExtensions() {
        extensions_ = null;
        bitField0_ &= ~0x4;
    }

    private void clearIdentityKey() {
        bitField0_ &= ~0x1;
        identityKey_ = getDefaultInstance().getIdentityKey();
    }

    private void clearIdentitySig() {
        bitField0_ &= ~0x2;
        identitySig_ = getDefaultInstance().getIdentitySig();
    }

    public static void applyExtensions(Payload$NoiseHandshakePayload payloadBuilder,
                                       Payload$NoiseExtensions extensions) {
        payloadBuilder.setExtensions(extensions);
    }

    public static void applyIdentityKey(Payload$NoiseHandshakePayload payloadBuilder,
                                        ByteString peerIdentity) {
        payloadBuilder.setIdentityKey(peerIdentity);
    }

    public static void applyIdentitySig(Payload$NoiseHandshakePayload payloadBuilder,
                                        ByteString signature) {
        payloadBuilder.setIdentitySig(signature);
    }

    public static Payload$NoiseHandshakePayload defaultInstance() {
        return Payload$NoiseHandshakePayload.DEFAULT_INSTANCE;
    }


    public static Payload$NoiseHandshakePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NoiseHandshakePayloadBuilder newBuilder() {
        return (NoiseHandshakePayloadBuilder)
                DEFAULT_INSTANCE.createBuilder();
    }

    public static NoiseHandshakePayloadBuilder newBuilder(Payload$NoiseHandshakePayload prototype) {
        return (NoiseHandshakePayloadBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Payload$NoiseHandshakePayload parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Payload$NoiseHandshakePayload parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Payload$NoiseHandshakePayload parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Payload$NoiseHandshakePayload parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Payload$NoiseHandshakePayload parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Payload$NoiseHandshakePayload parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Payload$NoiseHandshakePayload parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Payload$NoiseHandshakePayload parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Payload$NoiseHandshakePayload parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Payload$NoiseHandshakePayload parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Payload$NoiseHandshakePayload parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Payload$NoiseHandshakePayload parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private Payload$NoiseHandshakePayload() {
    }

    private void setExtensions(Payload$NoiseExtensions value) {
        Objects.requireNonNull(value);
        extensions_ = value;
        bitField0_ |= 0x00000004;
    }

    private void setExtensions(NoiseExtensionsBuilder builderForValue) {
        extensions_ = (Payload$NoiseExtensions) builderForValue.build();
        bitField0_ |= 0x00000004;
    }

    // Merges into the existing extensions unless none or only the default are set.
    private void mergeExtensions(Payload$NoiseExtensions value) {
        Objects.requireNonNull(value);
        if (extensions_ != null &&
                extensions_ != Payload$NoiseExtensions.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = Payload$NoiseExtensions.newBuilder(extensions_);
            builder.mergeFrom(value);
            value = (Payload$NoiseExtensions) builder.buildPartial();
        }
        extensions_ = value;
        bitField0_ |= 0x00000004;
    }

    private void setIdentityKey(ByteString value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000001;
        identityKey_ = value;
    }

    private void setIdentitySig(ByteString value) {
        Objects.requireNonNull(value);
        bitField0_ |= 0x00000002;
        identitySig_ = value;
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
                        "bitField0_",
                        "identityKey_",
                        "identitySig_",
                        "extensions_",
                };
                String info =
                        "\u0001\u0003\u0000\u0001\u0001\u0004\u0003\u0000\u0000\u0000" +
                                "\u0001\n" +
                                "\u0000\u0002\n\u0001\u0004\t\u0002";
                return GeneratedMessageLite.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new Payload$NoiseHandshakePayload();
            }
            case 4: {
                return new NoiseHandshakePayloadBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Payload$NoiseHandshakePayload.class) {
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

    public boolean hasIdentityKey() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public ByteString getIdentityKey() {
        return identityKey_;
    }

    public boolean hasIdentitySig() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public ByteString getIdentitySig() {
        return identitySig_;
    }

    public boolean hasExtensions() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    public Payload$NoiseExtensions getExtensions() {
        return extensions_ == null ? Payload$NoiseExtensions.getDefaultInstance() : extensions_;
    }

}
