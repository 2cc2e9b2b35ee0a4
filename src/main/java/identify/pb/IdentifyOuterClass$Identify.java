package identify.pb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class IdentifyOuterClass$Identify extends GeneratedMessageLite<IdentifyOuterClass$Identify, IdentifyBuilder> implements MessageLiteOrBuilder {
    public static final int AGENTVERSION_FIELD_NUMBER = 6;
    private static final IdentifyOuterClass$Identify DEFAULT_INSTANCE = new IdentifyOuterClass$Identify();
    public static final int LISTENADDRS_FIELD_NUMBER = 2;
    public static final int OBSERVEDADDR_FIELD_NUMBER = 4;
    private static volatile Parser<IdentifyOuterClass$Identify> PARSER = null;
    public static final int PROTOCOLS_FIELD_NUMBER = 3;
    public static final int PROTOCOLVERSION_FIELD_NUMBER = 5;
    public static final int PUBLICKEY_FIELD_NUMBER = 1;
    private int bitField0_;
    private Internal.ProtobufList<ByteString> listenAddrs_;
    private ByteString observedAddr_;
    private ByteString publicKey_;
    private Internal.ProtobufList<String> protocols_;
  private String protocolVersion_;
  private String agentVersion_;

    static {
        GeneratedMessageLite.registerDefaultInstance(IdentifyOuterClass$Identify.class, DEFAULT_INSTANCE);
    }

    private IdentifyOuterClass$Identify() {
    ByteString byteString = ByteString.EMPTY;
    this.publicKey_ = byteString;
    this.listenAddrs_ = GeneratedMessageLite.emptyProtobufList();
    this.observedAddr_ = byteString;
    this.protocols_ = GeneratedMessageLite.emptyProtobufList();
    this.protocolVersion_ = "";
    this.agentVersion_ = "";
    }

    public static IdentifyBuilder newBuilder() {
        return (IdentifyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IdentifyBuilder newBuilder(IdentifyOuterClass$Identify prototype) {
        return (IdentifyBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static IdentifyOuterClass$Identify parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IdentifyOuterClass$Identify parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdentifyOuterClass$Identify parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdentifyOuterClass$Identify parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdentifyOuterClass$Identify parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdentifyOuterClass$Identify parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdentifyOuterClass$Identify parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdentifyOuterClass$Identify parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdentifyOuterClass$Identify parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdentifyOuterClass$Identify parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdentifyOuterClass$Identify parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdentifyOuterClass$Identify parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void addAllListenAddrs(Iterable<? extends ByteString> values) {
        ensureListenAddrsIsMutable();
        AbstractMessageLite.addAll(values, this.listenAddrs_);
    }

    private void addAllProtocols(Iterable<String> values) {
        ensureProtocolsIsMutable();
        AbstractMessageLite.addAll(values, this.protocols_);
    }

    private void addListenAddrs(ByteString value) {
        value.getClass();
        ensureListenAddrsIsMutable();
        ((Internal.ProtobufList) this.listenAddrs_).add(value);
    }

    private void addProtocols(String value) {
        value.getClass();
        ensureProtocolsIsMutable();
        ((Internal.ProtobufList) this.protocols_).add(value);
    }

    private void addProtocolsBytes(ByteString value) {
        value.getClass();
        ensureProtocolsIsMutable();
        ((Internal.ProtobufList) this.protocols_).add(value.toStringUtf8());
    }

    private void clearAgentVersion() {
        this.bitField0_ &= -3;
        this.agentVersion_ = getDefaultInstance().getAgentVersion();
    }

    private void clearListenAddrs() {
        this.listenAddrs_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearObservedAddr() {
        this.bitField0_ &= -9;
        this.observedAddr_ = getDefaultInstance().getObservedAddr();
    }

    private void clearProtocolVersion() {
        this.bitField0_ &= -2;
        this.protocolVersion_ = getDefaultInstance().getProtocolVersion();
    }

    private void clearProtocols() {
        this.protocols_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearPublicKey() {
        this.bitField0_ &= -5;
        this.publicKey_ = getDefaultInstance().getPublicKey();
    }

    // Static helpers that forward to the private mutators.
    public static void addListenAddrTo(IdentifyOuterClass$Identify identify, ByteString addr) {
        identify.addListenAddrs(addr);
    }

    public static void addProtocolTo(IdentifyOuterClass$Identify identify, String protocol) {
        identify.addProtocols(protocol);
    }

    private void ensureListenAddrsIsMutable() {
        Internal.ProtobufList<ByteString> protobufList = this.listenAddrs_;
        if (!protobufList.isModifiable()) {
            this.listenAddrs_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void ensureProtocolsIsMutable() {
        Internal.ProtobufList<String> protobufList = this.protocols_;
        if (!protobufList.isModifiable()) {
            this.protocols_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static void setDefaultAgentVersion(IdentifyOuterClass$Identify identify) {
        identify.setAgentVersion("lite/0.9.0/");
    }

    public static void setObservedAddrOf(IdentifyOuterClass$Identify identify, ByteString addr) {
        identify.setObservedAddr(addr);
    }

    public static IdentifyOuterClass$Identify getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDefaultProtocolVersion(IdentifyOuterClass$Identify identify) {
        identify.setProtocolVersion("ipfs/0.1.0");
    }

    public static void setPublicKeyOf(IdentifyOuterClass$Identify identify, ByteString key) {
        identify.setPublicKey(key);
    }

    public static IdentifyOuterClass$Identify defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<IdentifyOuterClass$Identify> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAgentVersion(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.agentVersion_ = value;
    }

    private void setAgentVersionBytes(ByteString value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.agentVersion_ = value.toStringUtf8();
    }

    private void setListenAddrs(int index, ByteString value) {
        value.getClass();
        ensureListenAddrsIsMutable();
        this.listenAddrs_.set(index, value);
    }

    private void setObservedAddr(ByteString value) {
        value.getClass();
        this.bitField0_ |= 8;
        this.observedAddr_ = value;
    }

    private void setProtocolVersion(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.protocolVersion_ = value;
    }

    private void setProtocolVersionBytes(ByteString value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.protocolVersion_ = value.toStringUtf8();
    }

    private void setProtocols(int index, String value) {
        value.getClass();
        ensureProtocolsIsMutable();
        this.protocols_.set(index, value);
    }

    private void setPublicKey(ByteString value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.publicKey_ = value;
    }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0002\u0000\u0001\n\u0002\u0002\u001c\u0003\u001a\u0004\n\u0003\u0005\b\u0000\u0006\b\u0001", new Object[]{"bitField0_", "publicKey_", "listenAddrs_", "protocols_", "observedAddr_", "protocolVersion_", "agentVersion_"});
      case 3:
        return new IdentifyOuterClass$Identify();
      case 4:
        return new IdentifyBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser<IdentifyOuterClass$Identify> parser = PARSER;
        if (parser == null) {
          synchronized (IdentifyOuterClass$Identify.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

    public String getAgentVersion() {
        return this.agentVersion_;
    }

    public ByteString getAgentVersionBytes() {
        return ByteString.copyFromUtf8(this.agentVersion_);
    }

    public ByteString getListenAddrs(int index) {
        return (ByteString) this.listenAddrs_.get(index);
    }

    public int getListenAddrsCount() {
    return this.listenAddrs_.size();
    }

    public List<ByteString> getListenAddrsList() {
        return this.listenAddrs_;
    }

    public ByteString getObservedAddr() {
        return this.observedAddr_;
    }

    public String getProtocolVersion() {
        return this.protocolVersion_;
    }

    public ByteString getProtocolVersionBytes() {
        return ByteString.copyFromUtf8(this.protocolVersion_);
    }

    public String getProtocols(int index) {
        return (String) this.protocols_.get(index);
    }

    public ByteString getProtocolsBytes(int index) {
        return ByteString.copyFromUtf8((String) this.protocols_.get(index));
    }

    public int getProtocolsCount() {
    return this.protocols_.size();
    }

    public List<String> getProtocolsList() {
        return this.protocols_;
    }

    public ByteString getPublicKey() {
        return this.publicKey_;
    }

    public boolean hasAgentVersion() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasObservedAddr() {
        return (this.bitField0_ & 8) != 0;
    }

    public boolean hasProtocolVersion() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasPublicKey() {
        return (this.bitField0_ & 4) != 0;
    }
}
