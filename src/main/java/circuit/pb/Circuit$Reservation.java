package circuit.pb;

import relay.ReservationBuilder;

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
 * Protobuf type {@code Reservation}
 */
public final class Circuit$Reservation extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    private Circuit$Reservation() {
        addrs_ = emptyProtobufList();
        voucher_ = ByteString.EMPTY;
    }

    public static final int EXPIRE_FIELD_NUMBER = 1;
    private long expire_;

    /**
     * <code>uint64 expire = 1;</code>
     *
     * @return The expire.
     */
    public long getExpire() {
        return expire_;
    }

    /**
     * <code>uint64 expire = 1;</code>
     *
     * @param value The expire to set.
     */
    private void setExpire(long value) {
        expire_ = value;
    }

    /**
     * <code>uint64 expire = 1;</code>
     */
    private void clearExpire() {
        expire_ = 0L;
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
        AbstractMessageLite.addAll(values, addrs_);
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

    public static final int VOUCHER_FIELD_NUMBER = 3;
    private ByteString voucher_;

    /**
     * <code>bytes voucher = 3;</code>
     *
     * @return The voucher.
     */
    public ByteString getVoucher() {
        return voucher_;
    }

    /**
     * <code>bytes voucher = 3;</code>
     *
     * @param value The voucher to set.
     */
    private void setVoucher(ByteString value) {
        value.getClass();
        voucher_ = value;
    }

    /**
     * <code>bytes voucher = 3;</code>
     */
    private void clearVoucher() {
        voucher_ = getDefaultInstance().getVoucher();
    }

    public static Circuit$Reservation parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Circuit$Reservation parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Circuit$Reservation parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Circuit$Reservation parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Circuit$Reservation parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Circuit$Reservation parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Circuit$Reservation parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Circuit$Reservation parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Circuit$Reservation parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Circuit$Reservation parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Circuit$Reservation parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Circuit$Reservation parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ReservationBuilder newBuilder() {
        return (ReservationBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ReservationBuilder newBuilder(Circuit$Reservation prototype) {
        return (ReservationBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Circuit$Reservation defaultInstance() {
        return DEFAULT_INSTANCE;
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
                        "expire_",
                        "addrs_",
                        "voucher_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0003" +
                                "\u0002\u001c\u0003\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Circuit$Reservation();
            case 4:
                return new ReservationBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Circuit$Reservation.class) {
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

    private static final Circuit$Reservation DEFAULT_INSTANCE;

    static {
        Circuit$Reservation defaultInstance = new Circuit$Reservation();
        GeneratedMessageLite.registerDefaultInstance(
                Circuit$Reservation.class,
                defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static Circuit$Reservation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
