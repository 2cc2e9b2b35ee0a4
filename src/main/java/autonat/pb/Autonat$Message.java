package autonat.pb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import enums.MessageType;
import enums.MessageTypeVerifier;
import enums.ResponseStatus;
import enums.ResponseStatusVerifier;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Autonat$Message
        extends GeneratedMessageLite<Autonat$Message, MessageBuilder>
        implements MessageLiteOrBuilder {
    public static final int DIALRESPONSE_FIELD_NUMBER = 3;
    public static final int DIAL_FIELD_NUMBER = 2;
    private static volatile Parser<Autonat$Message> PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final Autonat$Message DEFAULT_INSTANCE;
    private int bitField0_;
    private DialResponse dialResponse_;
    private Dial dial_;
    private int type_;

    public static final class Dial extends GeneratedMessageLite<Dial, DialBuilder>
            implements MessageLiteOrBuilder {
        private static final Dial DEFAULT_INSTANCE;
        public static final int PEER_FIELD_NUMBER = 1;
        private static volatile Parser<Dial> PARSER;
        private int bitField0_;
        private PeerInfo peer_;

        static {
            Dial dial = new Dial();
            DEFAULT_INSTANCE = dial;
            GeneratedMessageLite.registerDefaultInstance(Dial.class, dial);
        }

        private Dial() {
        }

        private void clearPeer() {
            this.peer_ = null;
            this.bitField0_ &= -2;
        }

        public static void applyPeer(Dial dial, PeerInfo info) {
            dial.setPeer(info);
        }

        public static Dial defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Dial getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergePeer(PeerInfo value) {
            value.getClass();
            PeerInfo peerInfo = this.peer_;
            if (peerInfo != null && peerInfo != PeerInfo.getDefaultInstance()) {
                value = (PeerInfo) ((PeerInfoBuilder) PeerInfo.newBuilder(this.peer_).mergeFrom(value)).buildPartial();
            }
            this.peer_ = value;
            this.bitField0_ |= 1;
        }

        public static DialBuilder newBuilder() {
            return (DialBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static DialBuilder newBuilder(Dial prototype) {
            return (DialBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Dial parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (Dial) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Dial parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Dial) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Dial parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Dial) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Dial parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Dial) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Dial parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (Dial) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Dial parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Dial) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Dial parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (Dial) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Dial parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Dial) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Dial parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Dial) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Dial parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Dial) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Dial parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Dial) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Dial parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Dial) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<Dial> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setPeer(PeerInfoBuilder builderForValue) {
            this.peer_ = builderForValue.build();
            this.bitField0_ |= 1;
        }

        private void setPeer(PeerInfo value) {
            value.getClass();
            this.peer_ = value;
            this.bitField0_ |= 1;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO: {
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t\u0000", new Object[]{"bitField0_", "peer_"});
                }
                case NEW_MUTABLE_INSTANCE:
                    return new Dial();
                case NEW_BUILDER:
                    return new DialBuilder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<Dial> parser = PARSER;
                    if (parser == null) {
                        synchronized (Dial.class) {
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

        public PeerInfo getPeer() {
            PeerInfo peerInfo = this.peer_;
            return peerInfo == null ? PeerInfo.getDefaultInstance() : peerInfo;
        }

        public boolean hasPeer() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    public static final class DialResponse extends GeneratedMessageLite<DialResponse, DialResponseBuilder>
            implements MessageLiteOrBuilder {
        public static final int ADDR_FIELD_NUMBER = 3;
        private static final DialResponse DEFAULT_INSTANCE;
        private static volatile Parser<DialResponse> PARSER;
        public static final int STATUSTEXT_FIELD_NUMBER = 2;
        public static final int STATUS_FIELD_NUMBER = 1;
        private int bitField0_;
        private ByteString addr_;
        private int status_;
        private String statusText_;

        static {
            DialResponse dialResponse = new DialResponse();
            DEFAULT_INSTANCE = dialResponse;
            GeneratedMessageLite.registerDefaultInstance(DialResponse.class, dialResponse);
        }

        private DialResponse() {
            this.statusText_ = "";
            this.addr_ = ByteString.EMPTY;
        }

        private void clearAddr() {
            this.bitField0_ &= -5;
            this.addr_ = getDefaultInstance().getAddr();
        }

        private void clearStatus() {
            this.bitField0_ &= -2;
            this.status_ = 0;
        }

        private void clearStatusText() {
            this.bitField0_ &= -3;
            this.statusText_ = getDefaultInstance().getStatusText();
        }

        public static DialResponse defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static DialResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static DialResponseBuilder newBuilder() {
            return (DialResponseBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static DialResponseBuilder newBuilder(DialResponse prototype) {
            return (DialResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static DialResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (DialResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DialResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DialResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DialResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (DialResponse) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DialResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DialResponse) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DialResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (DialResponse) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DialResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DialResponse) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DialResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (DialResponse) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DialResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DialResponse) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DialResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (DialResponse) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DialResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DialResponse) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DialResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (DialResponse) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DialResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DialResponse) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<DialResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAddr(ByteString value) {
            value.getClass();
            this.bitField0_ |= 4;
            this.addr_ = value;
        }

        private void setStatus(ResponseStatus value) {
            value.getClass();
            this.bitField0_ |= 1;
            this.status_ = value.number;
        }

        private void setStatusText(String value) {
            value.getClass();
            this.bitField0_ |= 2;
            this.statusText_ = value;
        }

        private void setStatusTextBytes(ByteString value) {
            value.getClass();
            this.bitField0_ |= 2;
            this.statusText_ = value.toStringUtf8();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO: {
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0000\u0002\b\u0001\u0003\n\u0002", new Object[]{"bitField0_", "status_", ResponseStatusVerifier.INSTANCE, "statusText_", "addr_"});
                }
                case NEW_MUTABLE_INSTANCE:
                    return new DialResponse();
                case NEW_BUILDER:
                    return new DialResponseBuilder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<DialResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (DialResponse.class) {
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

        public ByteString getAddr() {
            return this.addr_;
        }

        public ResponseStatus getStatus() {
            ResponseStatus result = ResponseStatus.forNumber(this.status_);
            return result == null ? ResponseStatus.OK : result;
        }

        public String getStatusText() {
            return this.statusText_;
        }

        public ByteString getStatusTextBytes() {
            return ByteString.copyFromUtf8(this.statusText_);
        }

        public boolean hasAddr() {
            return (this.bitField0_ & 4) != 0;
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 1) != 0;
        }

        public boolean hasStatusText() {
            return (this.bitField0_ & 2) != 0;
        }
    }

    public static final class PeerInfo extends GeneratedMessageLite<PeerInfo, PeerInfoBuilder>
            implements MessageLiteOrBuilder {
        public static final int ADDRS_FIELD_NUMBER = 2;
        public static final int ID_FIELD_NUMBER = 1;
        private static volatile Parser<PeerInfo> PARSER;
        private static final PeerInfo DEFAULT_INSTANCE;
        private int bitField0_;
        private ByteString id_;
        private Internal.ProtobufList<ByteString> addrs_;

        static {
            PeerInfo peerInfo = new PeerInfo();
            DEFAULT_INSTANCE = peerInfo;
            GeneratedMessageLite.registerDefaultInstance(PeerInfo.class, peerInfo);
        }

        private PeerInfo() {
            this.id_ = ByteString.EMPTY;
            this.addrs_ = emptyProtobufList();
        }

        public static PeerInfoBuilder newBuilder() {
            return (PeerInfoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static PeerInfoBuilder newBuilder(PeerInfo prototype) {
            return (PeerInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static PeerInfo parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (PeerInfo) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PeerInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PeerInfo) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PeerInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PeerInfo) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PeerInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PeerInfo) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PeerInfo parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (PeerInfo) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PeerInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PeerInfo) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PeerInfo parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (PeerInfo) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PeerInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PeerInfo) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PeerInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PeerInfo) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PeerInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PeerInfo) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PeerInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PeerInfo) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PeerInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PeerInfo) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void addAddrs(ByteString value) {
            value.getClass();
            ensureAddrsIsMutable();
            this.addrs_.add(value);
        }

        private void addAllAddrs(Iterable<? extends ByteString> values) {
            ensureAddrsIsMutable();
            AbstractMessageLite.addAll(values, this.addrs_);
        }

        private void clearAddrs() {
            this.addrs_ = emptyProtobufList();
        }

        private void clearId() {
            this.bitField0_ &= -2;
            this.id_ = getDefaultInstance().getId();
        }

        public static void appendAddr(PeerInfo info, ByteString value) {
            info.addAddrs(value);
        }

        public static void applyId(PeerInfo info, ByteString value) {
            info.setId(value);
        }

        private void ensureAddrsIsMutable() {
            Internal.ProtobufList<ByteString> list = this.addrs_;
            if (!list.isModifiable()) {
                this.addrs_ = mutableCopy(list);
            }
        }

        public static PeerInfo defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static PeerInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PeerInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAddrs(int index, ByteString value) {
            value.getClass();
            ensureAddrsIsMutable();
            this.addrs_.set(index, value);
        }

        private void setId(ByteString value) {
            value.getClass();
            this.bitField0_ |= 1;
            this.id_ = value;
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO: {
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\n\u0000\u0002\u001c", new Object[]{"bitField0_", "id_", "addrs_"});
                }
                case NEW_MUTABLE_INSTANCE:
                    return new PeerInfo();
                case NEW_BUILDER:
                    return new PeerInfoBuilder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<PeerInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (PeerInfo.class) {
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

        public ByteString getAddrs(int index) {
            return (ByteString) this.addrs_.get(index);
        }

        public int getAddrsCount() {
            return this.addrs_.size();
        }

        public List<ByteString> getAddrsList() {
            return this.addrs_;
        }

        public ByteString getId() {
            return this.id_;
        }

        public boolean hasId() {
            return (this.bitField0_ & 1) != 0;
        }
    }

    private Autonat$Message() {
    }

    private void clearDial() {
        this.dial_ = null;
        this.bitField0_ &= -3;
    }

    private void clearDialResponse() {
        this.dialResponse_ = null;
        this.bitField0_ &= -5;
    }

    private void clearType() {
        this.bitField0_ &= -2;
        this.type_ = 0;
    }

    public static void applyDial(Autonat$Message message, Dial dial) {
        message.setDial(dial);
    }

    public static void applyDialType(Autonat$Message message) {
        message.setType(MessageType.DIAL);
    }

    public static Autonat$Message defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Autonat$Message getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeDial(Dial value) {
        value.getClass();
        Dial dial = this.dial_;
        if (dial != null && dial != Dial.getDefaultInstance()) {
            value = (Dial) ((DialBuilder) Dial.newBuilder(this.dial_).mergeFrom(value)).buildPartial();
        }
        this.dial_ = value;
        this.bitField0_ |= 2;
    }

    private void mergeDialResponse(DialResponse value) {
        value.getClass();
        DialResponse dialResponse = this.dialResponse_;
        if (dialResponse != null && dialResponse != DialResponse.getDefaultInstance()) {
            value = (DialResponse) ((DialResponseBuilder) DialResponse.newBuilder(this.dialResponse_).mergeFrom(value)).buildPartial();
        }
        this.dialResponse_ = value;
        this.bitField0_ |= 4;
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageBuilder newBuilder(Autonat$Message prototype) {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Autonat$Message parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Autonat$Message) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Autonat$Message parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Autonat$Message) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Autonat$Message parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Autonat$Message) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Autonat$Message parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Autonat$Message) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Autonat$Message parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Autonat$Message) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Autonat$Message parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Autonat$Message) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Autonat$Message parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Autonat$Message) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Autonat$Message parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Autonat$Message) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Autonat$Message parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Autonat$Message) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Autonat$Message parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Autonat$Message) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Autonat$Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Autonat$Message) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Autonat$Message parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Autonat$Message) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<Autonat$Message> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDial(DialBuilder builderForValue) {
        this.dial_ = builderForValue.build();
        this.bitField0_ |= 2;
    }

    private void setDial(Dial value) {
        value.getClass();
        this.dial_ = value;
        this.bitField0_ |= 2;
    }

    private void setDialResponse(DialResponseBuilder builderForValue) {
        this.dialResponse_ = builderForValue.build();
        this.bitField0_ |= 4;
    }

    private void setDialResponse(DialResponse value) {
        value.getClass();
        this.dialResponse_ = value;
        this.bitField0_ |= 4;
    }

    private void setType(MessageType value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.type_ = value.number;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO: {
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0000\u0002\t\u0001\u0003\t\u0002", new Object[]{"bitField0_", "type_", MessageTypeVerifier.INSTANCE, "dial_", "dialResponse_"});
            }
            case NEW_MUTABLE_INSTANCE:
                return new Autonat$Message();
            case NEW_BUILDER:
                return new MessageBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Autonat$Message> parser = PARSER;
                if (parser == null) {
                    synchronized (Autonat$Message.class) {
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

    public Dial getDial() {
        Dial dial = this.dial_;
        return dial == null ? Dial.getDefaultInstance() : dial;
    }

    public DialResponse getDialResponse() {
        DialResponse dialResponse = this.dialResponse_;
        return dialResponse == null ? DialResponse.getDefaultInstance() : dialResponse;
    }

    public MessageType getType() {
        MessageType result;
        switch (this.type_) {
            case 0:
                result = MessageType.DIAL;
                break;
            case 1:
                result = MessageType.DIAL_RESPONSE;
                break;
            default:
                result = null;
                break;
        }
        // unknown numbers fall back to DIAL
        return result == null ? MessageType.DIAL : result;
    }

    public boolean hasDial() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasDialResponse() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        Autonat$Message message = new Autonat$Message();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(Autonat$Message.class, message);
    }
}
