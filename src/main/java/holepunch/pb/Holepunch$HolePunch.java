package holepunch.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

import app.sync.ConnectCommand;
import app.sync.ConnectTypeVerifier;
import app.sync.HolePunchBuilder;

/**
 * HolePunch of libp2p's DCUtR (holepunch.proto, proto2): required Type type = 1; repeated bytes ObsAddrs = 2.
 */
public final class Holepunch$HolePunch extends GeneratedMessageLite<Holepunch$HolePunch, HolePunchBuilder>
        implements MessageLiteOrBuilder {
    private static final Holepunch$HolePunch DEFAULT_INSTANCE;
    private static volatile Parser<Holepunch$HolePunch> PARSER;
    private int bitField0_;
    private int type_ = ConnectCommand.CONNECT.number;
    private Internal.ProtobufList<ByteString> obsAddrs_ = GeneratedMessageLite.emptyProtobufList();
    private byte memoizedIsInitialized = 2;

    static {
        Holepunch$HolePunch defaultInstance = new Holepunch$HolePunch();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Holepunch$HolePunch.class, defaultInstance);
    }

    private Holepunch$HolePunch() {
    }

    public static Holepunch$HolePunch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HolePunchBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Holepunch$HolePunch parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static void setType(Holepunch$HolePunch message, ConnectCommand type) {
        message.bitField0_ |= 1;
        message.type_ = type.number;
    }

    public static void addObsAddrs(Holepunch$HolePunch message, ByteString addr) {
        addr.getClass();
        if (!message.obsAddrs_.isModifiable()) {
            message.obsAddrs_ = GeneratedMessageLite.mutableCopy(message.obsAddrs_);
        }
        message.obsAddrs_.add(addr);
    }

    public boolean hasType() {
        return (bitField0_ & 1) != 0;
    }

    public ConnectCommand getType() {
        return type_ == ConnectCommand.SYNC.number ? ConnectCommand.SYNC : ConnectCommand.CONNECT;
    }

    public List<ByteString> getObsAddrsList() {
        return obsAddrs_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return memoizedIsInitialized;
            case SET_MEMOIZED_IS_INITIALIZED:
                memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "type_", ConnectTypeVerifier.instance, "obsAddrs_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0001\u0001\u050c\u0000\u0002\u001c", objects);
            case NEW_MUTABLE_INSTANCE:
                return new Holepunch$HolePunch();
            case NEW_BUILDER:
                return new HolePunchBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Holepunch$HolePunch.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
