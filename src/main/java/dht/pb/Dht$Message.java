package dht.pb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

import dhttypes.ConnectionType;
import dhttypes.MessageType;
import dhttypes.PeerOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Dht$Message extends GeneratedMessageLite implements
		MessageLiteOrBuilder {
	private Dht$Message() {
		key_ = ByteString.EMPTY;
		closerPeers_ = emptyProtobufList();
		providerPeers_ = emptyProtobufList();
	}

	private ByteString key_;
	public static final int KEY_FIELD_NUMBER = 2;

	public ByteString getKey() {
		return key_;
	}

	private void setKey(ByteString value) {
		value.getClass();
		key_ = value;
	}

	private void clearKey() {

		key_ = getDefaultInstance().getKey();
	}

	public static final class Peer extends GeneratedMessageLite implements
			PeerOrBuilder {
		private Peer() {
			id_ = ByteString.EMPTY;
			addrs_ = emptyProtobufList();
		}

		private ByteString id_;
		public static final int ID_FIELD_NUMBER = 1;

		public ByteString getId() {
			return id_;
		}

		private void setId(ByteString value) {
			value.getClass();
			id_ = value;
		}

		private void clearId() {

			id_ = getDefaultInstance().getId();
		}

		public static final int ADDRS_FIELD_NUMBER = 2;
		private Internal.ProtobufList addrs_;

		public List<ByteString> getAddrsList() {
			return addrs_;
		}

		public int getAddrsCount() {
			return addrs_.size();
		}

		public ByteString getAddrs(int index) {
			return (ByteString) addrs_.get(index);
		}

		private void ensureAddrsIsMutable() {
			Internal.ProtobufList tmp = addrs_;
			if (!tmp.isModifiable()) {
				addrs_ = GeneratedMessageLite.mutableCopy(tmp);
			}
		}

		private void setAddrs(int index, ByteString value) {
			value.getClass();
			ensureAddrsIsMutable();
			addrs_.set(index, value);
		}

		private void addAddrs(ByteString value) {
			value.getClass();
			ensureAddrsIsMutable();
			addrs_.add(value);
		}

		private void addAllAddrs(Iterable<? extends ByteString> values) {
			ensureAddrsIsMutable();
			AbstractMessageLite.addAll(values, addrs_);
		}

		private void clearAddrs() {
			addrs_ = emptyProtobufList();
		}

		public static final int CONNECTION_FIELD_NUMBER = 3;
		private int connection_;

		public int getConnectionValue() {
			return connection_;
		}

		public ConnectionType getConnection() {
			ConnectionType result;
			switch (connection_) {
				case 0:
					result = ConnectionType.NOT_CONNECTED;
					break;
				case 1:
					result = ConnectionType.CONNECTED;
					break;
				case 2:
					result = ConnectionType.CAN_CONNECT;
					break;
				case 3:
					result = ConnectionType.CANNOT_CONNECT;
					break;
				default:
					result = null;
					break;
			}
			return result == null ? ConnectionType.UNRECOGNIZED : result;
		}

		private void setConnectionValue(int value) {
			connection_ = value;
		}

		private void setConnection(ConnectionType value) {
			value.getClass();
			connection_ = value.getNumber();

		}

		public static Peer parseFrom(final ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Peer parseFrom(final ByteString data,
				final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Peer parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Peer parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Peer parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Peer parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Peer parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static Peer parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Peer parseDelimitedFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static Peer parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Peer parseFrom(
				CodedInputStream input)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static Peer parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PeerBuilder newBuilder() {
			return (PeerBuilder) DEFAULT_INSTANCE.createBuilder();
		}

		public static PeerBuilder newBuilder(Peer prototype) {
			return (PeerBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
		}

		// Cases follow the ordinals of the protobuf runtime's method selector.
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
					java.lang.Object[] objects = new java.lang.Object[] {
							"id_",
							"addrs_",
							"connection_",
					};
					String info = "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\n\u0002\u001c\u0003\f";
					return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case 3: {
					return new Peer();
				}
				case 4: {
					return new PeerBuilder();
				}
				case 5: {
					return DEFAULT_INSTANCE;
				}
				case 6: {
					Parser parser = PARSER;
					if (parser == null) {
						synchronized (Peer.class) {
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

		private static final Peer DEFAULT_INSTANCE;
		static {
			Peer defaultInstance = new Peer();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(
					Peer.class, defaultInstance);
		}

		public static Peer defaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Peer getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser PARSER;

		public static Parser parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	public static final class Record extends GeneratedMessageLite implements
			MessageLiteOrBuilder {
		private Record() {
			key_ = ByteString.EMPTY;
			value_ = ByteString.EMPTY;
			timeReceived_ = "";
		}
		public static final int KEY_FIELD_NUMBER = 1;
		private ByteString key_;

		public ByteString getKey() {
			return key_;
		}

		private void setKey(ByteString value) {
			value.getClass();
			key_ = value;
		}

		private void clearKey() {

			key_ = getDefaultInstance().getKey();
		}

		public static final int VALUE_FIELD_NUMBER = 2;
		private ByteString value_;

		public ByteString getValue() {
			return value_;
		}

		private void setValue(ByteString value) {
			value.getClass();
			value_ = value;
		}

		private void clearValue() {

			value_ = getDefaultInstance().getValue();
		}

		public static final int TIMERECEIVED_FIELD_NUMBER = 5;
		private String timeReceived_;

		public String getTimeReceived() {
			return timeReceived_;
		}

		public ByteString
				getTimeReceivedBytes() {
			return ByteString.copyFromUtf8(timeReceived_);
		}

		private void setTimeReceived(
				String value) {
			value.getClass();
			timeReceived_ = value;
		}

		private void clearTimeReceived() {

			timeReceived_ = getDefaultInstance().getTimeReceived();
		}

		private void setTimeReceivedBytes(
				ByteString value) {
			value.getClass();
			AbstractMessageLite.checkByteStringIsUtf8(value);
			timeReceived_ = value.toStringUtf8();

		}

		public static Record parseFrom(
				final ByteString data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Record parseFrom(
				final ByteString data,
				final ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Record parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Record parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Record parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}

		public static Record parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Record parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static Record parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Record parseDelimitedFrom(InputStream input)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}

		public static Record parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Record parseFrom(
				CodedInputStream input)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
		}

		public static Record parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static RecordBuilder newBuilder() {
			return (RecordBuilder) DEFAULT_INSTANCE.createBuilder();
		}

		public static RecordBuilder newBuilder(Record prototype) {
			return (RecordBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static void setKeyOf(Record record, ByteString key) {
			record.setKey(key);
		}

		public static void setTimeReceivedOf(Record record, String timeReceived) {
			record.setTimeReceived(timeReceived);
		}

		public static void setValueOf(Record record, ByteString value) {
			record.setValue(value);
		}

		// Cases follow the ordinals of the protobuf runtime's method selector.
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
					java.lang.Object[] objects = new java.lang.Object[] {
							"key_",
							"value_",
							"timeReceived_",
					};
					String info = "\0\u0003\0\0\u0001\u0005\u0003\0\0\0\u0001\n\u0002\n\u0005\u0208";
					return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case 3: {
					return new Record();
				}
				case 4: {
					return new RecordBuilder();
				}
				case 5: {
					return DEFAULT_INSTANCE;
				}
				case 6: {
					Parser parser = PARSER;
					if (parser == null) {
						synchronized (Record.class) {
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

		private static final Record DEFAULT_INSTANCE;
		static {
			Record defaultInstance = new Record();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(
					Record.class, defaultInstance);
		}

		public static Record defaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static Record getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser PARSER;

		public static Parser parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	public static final int TYPE_FIELD_NUMBER = 1;
	private int type_;

	public int getTypeValue() {
		return type_;
	}

	public MessageType getType() {
		MessageType result = MessageType.forNumber(type_);
		return result == null ? MessageType.UNRECOGNIZED : result;
	}

	private void setTypeValue(int value) {
		type_ = value;
	}

	private void setType(MessageType value) {
		value.getClass();
		type_ = value.getNumber();

	}

	public static final int RECORD_FIELD_NUMBER = 3;
	private Record record_;

	public boolean hasRecord() {
		return record_ != null;
	}

	public Record getRecord() {
		return record_ == null ? Record.getDefaultInstance() : record_;
	}

	private void setRecord(Record value) {
		value.getClass();
		record_ = value;
	}

	private void setRecord(RecordBuilder builder) {
		record_ = (Record) builder.build();
	}

	private void mergeRecord(Record value) {
		value.getClass();
		if (record_ != null &&
				record_ != Record.getDefaultInstance()) {
			GeneratedMessageLite.Builder builder = Record.newBuilder(record_);
			builder.mergeFrom(value);
			value = (Record) builder.buildPartial();
		}
		record_ = value;
	}

	private void clearRecord() {
		record_ = null;
	}

	public static final int CLOSERPEERS_FIELD_NUMBER = 8;
	private Internal.ProtobufList closerPeers_;

	public List<Peer> getCloserPeersList() {
		return closerPeers_;
	}

	public List<? extends PeerOrBuilder>
			getCloserPeersOrBuilderList() {
		return closerPeers_;
	}

	public int getCloserPeersCount() {
		return closerPeers_.size();
	}

	public Peer getCloserPeers(int index) {
		return (Peer) closerPeers_.get(index);
	}

	public PeerOrBuilder getCloserPeersOrBuilder(
			int index) {
		return (PeerOrBuilder) closerPeers_.get(index);
	}

	private void ensureCloserPeersIsMutable() {
		Internal.ProtobufList tmp = closerPeers_;
		if (!tmp.isModifiable()) {
			closerPeers_ = GeneratedMessageLite.mutableCopy(tmp);
		}
	}

	private void setCloserPeers(
			int index, Peer value) {
		value.getClass();
		ensureCloserPeersIsMutable();
		closerPeers_.set(index, value);
	}

	private void setCloserPeers(
			int index, PeerBuilder builder) {
		ensureCloserPeersIsMutable();
		closerPeers_.set(index, (Peer) builder.build());
	}

	private void addCloserPeers(Peer value) {
		value.getClass();
		ensureCloserPeersIsMutable();
		closerPeers_.add(value);
	}

	private void addCloserPeers(
			int index, Peer value) {
		value.getClass();
		ensureCloserPeersIsMutable();
		closerPeers_.add(index, value);
	}

	private void addCloserPeers(PeerBuilder builder) {
		ensureCloserPeersIsMutable();
		closerPeers_.add((Peer) builder.build());
	}

	private void addCloserPeers(
			int index, PeerBuilder builder) {
		ensureCloserPeersIsMutable();
		closerPeers_.add(index, (Peer) builder.build());
	}

	private void addAllCloserPeers(
			Iterable<? extends Peer> values) {
		ensureCloserPeersIsMutable();
		AbstractMessageLite.addAll(
				values, closerPeers_);
	}

	private void clearCloserPeers() {
		closerPeers_ = emptyProtobufList();
	}

	private void removeCloserPeers(int index) {
		ensureCloserPeersIsMutable();
		closerPeers_.remove(index);
	}

	public static final int PROVIDERPEERS_FIELD_NUMBER = 9;
	private Internal.ProtobufList providerPeers_;

	public List<Peer> getProviderPeersList() {
		return providerPeers_;
	}

	public List<? extends PeerOrBuilder>
			getProviderPeersOrBuilderList() {
		return providerPeers_;
	}

	public int getProviderPeersCount() {
		return providerPeers_.size();
	}

	public Peer getProviderPeers(int index) {
		return (Peer) providerPeers_.get(index);
	}

	public PeerOrBuilder getProviderPeersOrBuilder(
			int index) {
		return (PeerOrBuilder) providerPeers_.get(index);
	}

	private void ensureProviderPeersIsMutable() {
		Internal.ProtobufList tmp = providerPeers_;
		if (!tmp.isModifiable()) {
			providerPeers_ = GeneratedMessageLite.mutableCopy(tmp);
		}
	}

	private void setProviderPeers(
			int index, Peer value) {
		value.getClass();
		ensureProviderPeersIsMutable();
		providerPeers_.set(index, value);
	}

	private void setProviderPeers(
			int index, PeerBuilder builder) {
		ensureProviderPeersIsMutable();
		providerPeers_.set(index, (Peer) builder.build());
	}

	private void addProviderPeers(Peer value) {
		value.getClass();
		ensureProviderPeersIsMutable();
		providerPeers_.add(value);
	}

	private void addProviderPeers(
			int index, Peer value) {
		value.getClass();
		ensureProviderPeersIsMutable();
		providerPeers_.add(index, value);
	}

	private void addProviderPeers(PeerBuilder builder) {
		ensureProviderPeersIsMutable();
		providerPeers_.add((Peer) builder.build());
	}

	private void addProviderPeers(
			int index, PeerBuilder builder) {
		ensureProviderPeersIsMutable();
		providerPeers_.add(index, (Peer) builder.build());
	}

	private void addAllProviderPeers(
			Iterable<? extends Peer> values) {
		ensureProviderPeersIsMutable();
		AbstractMessageLite.addAll(
				values, providerPeers_);
	}

	private void clearProviderPeers() {
		providerPeers_ = emptyProtobufList();
	}

	private void removeProviderPeers(int index) {
		ensureProviderPeersIsMutable();
		providerPeers_.remove(index);
	}

	public static final int CLUSTERLEVELRAW_FIELD_NUMBER = 10;

	public int getClusterLevelRaw() {
		return clusterLevelRaw_;
	}

	private void setClusterLevelRaw(int value) {

		clusterLevelRaw_ = value;
	}

	private void clearClusterLevelRaw() {

		clusterLevelRaw_ = 0;
	}

	private int clusterLevelRaw_;

	public static Dht$Message parseFrom(final ByteString data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Dht$Message parseFrom(final ByteString data,
			final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static Dht$Message parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Dht$Message parseFrom(
			ByteBuffer data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static Dht$Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static Dht$Message parseFrom(
			byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static Dht$Message parseFrom(InputStream input) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static Dht$Message parseFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Dht$Message parseDelimitedFrom(InputStream input)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static Dht$Message parseDelimitedFrom(
			InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Dht$Message parseFrom(
			CodedInputStream input)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static Dht$Message parseFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(
				DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Dht$Message getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static MessageBuilder newBuilder() {
		return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static MessageBuilder newBuilder(Dht$Message prototype) {
		return (MessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
	}

	// Cases follow the ordinals of the protobuf runtime's method selector.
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
				java.lang.Object[] objects = new java.lang.Object[] {
						"type_",
						"key_",
						"record_",
						"closerPeers_",
						Peer.class,
						"providerPeers_",
						Peer.class,
						"clusterLevelRaw_",
				};
				String info = "\0\u0006\0\0\u0001\n\u0006\0\u0002\0\u0001\f\u0002\n\u0003\t"
						+
						"\b\u001b\t\u001b\n\u0004";
				return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case 3: {
				return new Dht$Message();
			}
			case 4: {
				return new MessageBuilder();
			}
			case 5: {
				return DEFAULT_INSTANCE;
			}
			case 6: {
				Parser parser = PARSER;
				if (parser == null) {
					synchronized (Dht$Message.class) {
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

	private static final Dht$Message DEFAULT_INSTANCE;
	static {
		Dht$Message defaultInstance = new Dht$Message();

		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
				Dht$Message.class, defaultInstance);
	}

	private static volatile Parser PARSER;

	public static Parser parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	public static Dht$Message defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static void setKeyOf(Dht$Message message, ByteString key) {
		message.setKey(key);
	}

	public static void setTypeOf(Dht$Message message, MessageType type) {
		message.setType(type);
	}

	public static void resetClusterLevelRaw(Dht$Message message) {
		message.setClusterLevelRaw(0);
	}

}
