package circuit.pb;

import relay.PeerBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Protobuf type {@code Peer}
 */
public final class Circuit$Peer extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    private Circuit$Peer() {
        id_ = ByteString.EMPTY;
        addrs_ = emptyProtobufList();
    }

    public static final int ID_FIELD_NUMBER = 1;
    private ByteString id_;

    /**
     * <code>bytes id = 1;</code>
     *
     * @return The id.
     */
    public ByteString getId() {
        return id_;
    }

    /**
     * <code>bytes id = 1;</code>
     *
     * @param value The id to set.
     */
    private void setId(ByteString value) {
        value.getClass();
        id_ = value;
    }

    /**
     * <code>bytes id = 1;</code>
     */
    private void clearId() {
        id_ = getDefaultInstance().getId();
    }

    public static final int ADDRS_FIELD_NUMBER = 2;
    private Internal.ProtobufList addrs_;

    /**
     * <code>repeated bytes addrs = 2;</code>
     */
    public List<ByteString>
    getAddrsList() {
        return addrs_;
    }

    /**
     * <code>repeated bytes addrs = 2;</code>
     *
     * @return The count of addrs.
     */
    public int getAddrsCount() {
        return addrs_.size();
    }

    /**
     * <code>repeated bytes addrs = 2;</code>
     *
     * @param index The index of the element to return.
     * @return The addrs at the given index.
     */
    public ByteString getAddrs(int index) {
        return (ByteString) addrs_.get(index);
    }

    /**
     * <code>repeated bytes addrs = 2;</code>
     *
     * @param index The index to set the value at.
     * @param value The addrs to set.
     */
    private void setAddrs(
            int index, ByteString value) {
        value.getClass();
        ensureAddrsIsMutable();
        addrs_.set(index, value);
    }

    /**
     * <code>repeated bytes addrs = 2;</code>
     *
     * @param value The addrs to add.
     */
    private void addAddrs(ByteString value) {
        value.getClass();
        ensureAddrsIsMutable();
        addrs_.add(value);
    }

    /**
     * <code>repeated bytes addrs = 2;</code>
     *
     * @param values The addrs to add.
     */
    private void addAllAddrs(
            Iterable<? extends ByteString> values) {
        ensureAddrsIsMutable();
        AbstractMessageLite.addAll(
                values, addrs_);
    }

    /**
     * <code>repeated bytes addrs = 2;</code>
     */
    private void clearAddrs() {
        addrs_ = emptyProtobufList();
    }

    // copies the list before the first change while it is still immutable
    private void ensureAddrsIsMutable() {
        Internal.ProtobufList tmp = addrs_;
        if (!tmp.isModifiable()) {
            addrs_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static Circuit$Peer parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Circuit$Peer parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Circuit$Peer parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Circuit$Peer parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Circuit$Peer parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Circuit$Peer parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Circuit$Peer parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Circuit$Peer parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Circuit$Peer parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Circuit$Peer parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Circuit$Peer parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Circuit$Peer parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PeerBuilder newBuilder() {
        return (PeerBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PeerBuilder newBuilder(Circuit$Peer prototype) {
        return (PeerBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // dispatches on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                        "id_",
                        "addrs_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\n\u0002" +
                                "\u001c";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Circuit$Peer();
            case 4:
                return new PeerBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Circuit$Peer.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static final Circuit$Peer DEFAULT_INSTANCE;
    public static void assignId(Circuit$Peer instance, ByteString value) {
        instance.setId(value);
    }

    public static Circuit$Peer defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Circuit$Peer defaultInstance = new Circuit$Peer();
        GeneratedMessageLite.registerDefaultInstance(
                Circuit$Peer.class,
                defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static Circuit$Peer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
