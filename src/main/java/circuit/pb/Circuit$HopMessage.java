package circuit.pb;

import relay.HopMessageBuilder;
import relay.HopMessageType;
import relay.LimitBuilder;
import relay.PeerBuilder;
import relay.ReservationBuilder;
import relay.Status;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code HopMessage}
 */
public final class Circuit$HopMessage extends
        GeneratedMessageLite implements
        MessageLiteOrBuilder {
    private Circuit$HopMessage() {
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;

    /**
     * <code>.HopMessage.Type type = 1;</code>
     *
     * @return The enum numeric value on the wire for type.
     */
    public int getTypeValue() {
        return type_;
    }

    /**
     * <code>.HopMessage.Type type = 1;</code>
     *
     * @return The type.
     */
    public HopMessageType getType() {
        HopMessageType result;
        switch (type_) {
            case 0:
                result = HopMessageType.RESERVE;
                break;
            case 1:
                result = HopMessageType.CONNECT;
                break;
            case 2:
                result = HopMessageType.STATUS;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? HopMessageType.UNRECOGNIZED : result;
    }

    /**
     * <code>.HopMessage.Type type = 1;</code>
     *
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
        type_ = value;
    }

    /**
     * <code>.HopMessage.Type type = 1;</code>
     *
     * @param value The type to set.
     */
    private void setType(HopMessageType value) {
        type_ = value.getNumber();
    }

    /**
     * <code>.HopMessage.Type type = 1;</code>
     */
    private void clearType() {
        type_ = 0;
    }

    public static final int PEER_FIELD_NUMBER = 2;
    private Circuit$Peer peer_;

    /**
     * <code>.Peer peer = 2;</code>
     */
    public boolean hasPeer() {
        return peer_ != null;
    }

    /**
     * <code>.Peer peer = 2;</code>
     */
    public Circuit$Peer getPeer() {
        return peer_ == null ? Circuit$Peer.getDefaultInstance() : peer_;
    }

    /**
     * <code>.Peer peer = 2;</code>
     */
    private void setPeer(Circuit$Peer value) {
        value.getClass();
        peer_ = value;
    }

    /**
     * <code>.Peer peer = 2;</code>
     */
    private void setPeer(PeerBuilder builderForValue) {
        peer_ = (Circuit$Peer) builderForValue.build();
    }

    /**
     * <code>.Peer peer = 2;</code>
     */
    private void mergePeer(Circuit$Peer value) {
        value.getClass();
        if (peer_ != null &&
                peer_ != Circuit$Peer.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = Circuit$Peer.newBuilder(peer_);
            builder.mergeFrom(value);
            peer_ = (Circuit$Peer) builder.buildPartial();
        } else {
            peer_ = value;
        }
    }

    /**
     * <code>.Peer peer = 2;</code>
     */
    private void clearPeer() {
        peer_ = null;
    }

    public static final int RESERVATION_FIELD_NUMBER = 3;
    private Circuit$Reservation reservation_;

    /**
     * <code>.Reservation reservation = 3;</code>
     */
    public boolean hasReservation() {
        return reservation_ != null;
    }

    /**
     * <code>.Reservation reservation = 3;</code>
     */
    public Circuit$Reservation getReservation() {
        return reservation_ == null ? Circuit$Reservation.getDefaultInstance() : reservation_;
    }

    /**
     * <code>.Reservation reservation = 3;</code>
     */
    private void setReservation(Circuit$Reservation value) {
        value.getClass();
        reservation_ = value;
    }

    /**
     * <code>.Reservation reservation = 3;</code>
     */
    private void setReservation(ReservationBuilder builderForValue) {
        reservation_ = (Circuit$Reservation) builderForValue.build();
    }

    /**
     * <code>.Reservation reservation = 3;</code>
     */
    private void mergeReservation(Circuit$Reservation value) {
        value.getClass();
        if (reservation_ != null &&
                reservation_ != Circuit$Reservation.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = Circuit$Reservation.newBuilder(reservation_);
            builder.mergeFrom(value);
            reservation_ = (Circuit$Reservation) builder.buildPartial();
        } else {
            reservation_ = value;
        }
    }

    /**
     * <code>.Reservation reservation = 3;</code>
     */
    private void clearReservation() {
        reservation_ = null;
    }

    public static final int LIMIT_FIELD_NUMBER = 4;
    private Circuit$Limit limit_;

    /**
     * <code>.Limit limit = 4;</code>
     */
    public boolean hasLimit() {
        return limit_ != null;
    }

    /**
     * <code>.Limit limit = 4;</code>
     */
    public Circuit$Limit getLimit() {
        return limit_ == null ? Circuit$Limit.getDefaultInstance() : limit_;
    }

    /**
     * <code>.Limit limit = 4;</code>
     */
    private void setLimit(Circuit$Limit value) {
        value.getClass();
        limit_ = value;
    }

    /**
     * <code>.Limit limit = 4;</code>
     */
    private void setLimit(LimitBuilder builderForValue) {
        limit_ = (Circuit$Limit) builderForValue.build();
    }

    /**
     * <code>.Limit limit = 4;</code>
     */
    private void mergeLimit(Circuit$Limit value) {
        value.getClass();
        if (limit_ != null &&
                limit_ != Circuit$Limit.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = Circuit$Limit.newBuilder(limit_);
            builder.mergeFrom(value);
            limit_ = (Circuit$Limit) builder.buildPartial();
        } else {
            limit_ = value;
        }
    }

    /**
     * <code>.Limit limit = 4;</code>
     */
    private void clearLimit() {
        limit_ = null;
    }

    public static final int STATUS_FIELD_NUMBER = 5;
    private int status_;

    /**
     * <code>.Status status = 5;</code>
     *
     * @return The enum numeric value on the wire for status.
     */
    public int getStatusValue() {
        return status_;
    }

    /**
     * <code>.Status status = 5;</code>
     *
     * @return The status.
     */
    public Status getStatus() {
        Status result =
                Status.forNumber(status_);
        return result == null ? Status.UNRECOGNIZED : result;
    }

    /**
     * <code>.Status status = 5;</code>
     *
     * @param value The enum numeric value on the wire for status to set.
     */
    private void setStatusValue(int value) {
        status_ = value;
    }

    /**
     * <code>.Status status = 5;</code>
     *
     * @param value The status to set.
     */
    private void setStatus(Status value) {
        status_ = value.getNumber();
    }

    /**
     * <code>.Status status = 5;</code>
     */
    private void clearStatus() {
        status_ = 0;
    }

    public static Circuit$HopMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Circuit$HopMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Circuit$HopMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Circuit$HopMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Circuit$HopMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Circuit$HopMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Circuit$HopMessage parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Circuit$HopMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Circuit$HopMessage parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Circuit$HopMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Circuit$HopMessage parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Circuit$HopMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HopMessageBuilder newBuilder() {
        return (HopMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static HopMessageBuilder newBuilder(Circuit$HopMessage prototype) {
        return (HopMessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static void assignPeer(Circuit$HopMessage instance, Circuit$Peer peer) {
        instance.setPeer(peer);
    }

    public static void assignType(Circuit$HopMessage instance, HopMessageType type) {
        instance.setType(type);
    }

    public static Circuit$HopMessage defaultInstance() {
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
                        "type_",
                        "peer_",
                        "reservation_",
                        "limit_",
                        "status_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001" +
                                "\f\u0002\t\u0003\t\u0004\t\u0005\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new Circuit$HopMessage();
            case 4:
                return new HopMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Circuit$HopMessage.class) {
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

    private static final Circuit$HopMessage DEFAULT_INSTANCE;

    static {
        Circuit$HopMessage defaultInstance = new Circuit$HopMessage();
        GeneratedMessageLite.registerDefaultInstance(
                Circuit$HopMessage.class,
                defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }

    public static Circuit$HopMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
