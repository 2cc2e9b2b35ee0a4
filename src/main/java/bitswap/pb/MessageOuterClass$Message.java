package bitswap.pb;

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

public final class MessageOuterClass$Message extends
        GeneratedMessageLite<
                MessageOuterClass$Message,
                MessageBuilder>
        implements MessageLiteOrBuilder {
    public static final int BLOCKPRESENCES_FIELD_NUMBER = 4;
    public static final int BLOCKS_FIELD_NUMBER = 2;
    private static volatile Parser<MessageOuterClass$Message>
            PARSER;
    public static final int PAYLOAD_FIELD_NUMBER = 3;
    public static final int PENDINGBYTES_FIELD_NUMBER = 5;
    public static final int WANTLIST_FIELD_NUMBER = 1;
    private static final MessageOuterClass$Message
            DEFAULT_INSTANCE = new MessageOuterClass$Message();

    private int pendingBytes_;
    private Wantlist wantlist_;
    private Internal.ProtobufList<ByteString> blocks_;
    private Internal.ProtobufList<Block> payload_;
    private Internal.ProtobufList<BlockPresence> blockPresences_;

    static {
        GeneratedMessageLite.registerDefaultInstance(
                MessageOuterClass$Message.class, DEFAULT_INSTANCE);
    }

    private MessageOuterClass$Message() {
        blocks_ = emptyProtobufList();
        payload_ = emptyProtobufList();
        blockPresences_ = emptyProtobufList();
    }

    private void addBlockPresences(
            int index, BlockPresenceBuilder builderForValue) {
        ensureBlockPresencesIsMutable();
        blockPresences_.add(index, builderForValue.build());
    }

    private void addPayload(
            int index, BlockBuilder builderForValue) {
        ensurePayloadIsMutable();
        payload_.add(index, builderForValue.build());
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageOuterClass$Message parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageOuterClass$Message parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setBlockPresences(
            int index, BlockPresenceBuilder builderForValue) {
        ensureBlockPresencesIsMutable();
        blockPresences_.set(index, builderForValue.build());
    }

    private void setPayload(
            int index, BlockBuilder builderForValue) {
        ensurePayloadIsMutable();
        payload_.set(index, builderForValue.build());
    }

    private void setWantlist(
            WantlistBuilder builderForValue) {
        wantlist_ = builderForValue.build();
    }

    private void addBlockPresences(
            int index, BlockPresence value) {
        value.getClass();
        ensureBlockPresencesIsMutable();
        blockPresences_.add(index, value);
    }

    private void addPayload(
            int index, Block value) {
        value.getClass();
        ensurePayloadIsMutable();
        payload_.add(index, value);
    }

    public static MessageBuilder newBuilder(MessageOuterClass$Message prototype) {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MessageOuterClass$Message parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageOuterClass$Message parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void setBlockPresences(
            int index, BlockPresence value) {
        value.getClass();
        ensureBlockPresencesIsMutable();
        blockPresences_.set(index, value);
    }

    private void setPayload(
            int index, Block value) {
        value.getClass();
        ensurePayloadIsMutable();
        payload_.set(index, value);
    }

    private void setWantlist(Wantlist value) {
        value.getClass();
        wantlist_ = value;
    }

    private void addBlockPresences(
            BlockPresenceBuilder builderForValue) {
        ensureBlockPresencesIsMutable();
        blockPresences_.add(builderForValue.build());
    }

    private void addPayload(
            BlockBuilder builderForValue) {
        ensurePayloadIsMutable();
        payload_.add(builderForValue.build());
    }

    public static MessageOuterClass$Message parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    private void addBlockPresences(BlockPresence value) {
        value.getClass();
        ensureBlockPresencesIsMutable();
        blockPresences_.add(value);
    }

    private void addPayload(Block value) {
        value.getClass();
        ensurePayloadIsMutable();
        payload_.add(value);
    }

    public static MessageOuterClass$Message parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageOuterClass$Message parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageOuterClass$Message parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageOuterClass$Message parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageOuterClass$Message parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageOuterClass$Message parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageOuterClass$Message parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private void addAllBlockPresences(
            Iterable<? extends BlockPresence> values) {
        ensureBlockPresencesIsMutable();
        AbstractMessageLite.addAll(
                values, blockPresences_);
    }

    private void addAllBlocks(
            Iterable<? extends ByteString> values) {
        ensureBlocksIsMutable();
        AbstractMessageLite.addAll(
                values, blocks_);
    }

    private void addAllPayload(
            Iterable<? extends Block> values) {
        ensurePayloadIsMutable();
        AbstractMessageLite.addAll(
                values, payload_);
    }

    private void addBlocks(ByteString value) {
        value.getClass();
        ensureBlocksIsMutable();
        blocks_.add(value);
    }

    private void clearBlockPresences() {
        blockPresences_ = emptyProtobufList();
    }

    private void clearBlocks() {
        blocks_ = emptyProtobufList();
    }

    private void clearPayload() {
        payload_ = emptyProtobufList();
    }

    private void clearPendingBytes() {
        pendingBytes_ = 0;
    }

    private void clearWantlist() {
        wantlist_ = null;
    }

    public static void addBlockPresencesFromBuilder(MessageOuterClass$Message instance, BlockPresenceBuilder builder) {
        instance.addBlockPresences(builder);
    }

    public static void appendPayload(MessageOuterClass$Message instance, Block block) {
        instance.addPayload(block);
    }

    // Replaces an immutable list with a mutable copy before it is changed.
    private void ensureBlockPresencesIsMutable() {
        Internal.ProtobufList<BlockPresence>
                tmp = blockPresences_;
        if (!tmp.isModifiable()) {
            blockPresences_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void ensureBlocksIsMutable() {
        Internal.ProtobufList<ByteString>
                tmp = blocks_;
        if (!tmp.isModifiable()) {
            blocks_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void ensurePayloadIsMutable() {
        Internal.ProtobufList<Block>
                tmp = payload_;
        if (!tmp.isModifiable()) {
            payload_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static void resetPendingBytes(MessageOuterClass$Message instance) {
        instance.setPendingBytes(0);
    }

    public static void assignWantlist(MessageOuterClass$Message instance, Wantlist wantlist) {
        instance.setWantlist(wantlist);
    }

    public static MessageOuterClass$Message getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageOuterClass$Message accessDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeWantlist(Wantlist value) {
        value.getClass();
        if (wantlist_ != null &&
                wantlist_ != Wantlist.getDefaultInstance()) {
            GeneratedMessageLite.Builder builder = Wantlist.newBuilder(wantlist_);
            builder.mergeFrom(value);
            wantlist_ = (Wantlist) builder.buildPartial();
        } else {
            wantlist_ = value;
        }
    }

    public static Parser<MessageOuterClass$Message> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeBlockPresences(int index) {
        ensureBlockPresencesIsMutable();
        blockPresences_.remove(index);
    }

    private void removePayload(int index) {
        ensurePayloadIsMutable();
        payload_.remove(index);
    }

    private void setBlocks(
            int index, ByteString value) {
        value.getClass();
        ensureBlocksIsMutable();
        blocks_.set(index, value);
    }

    private void setPendingBytes(int value) {
        pendingBytes_ = value;
    }

    // Cases follow the ordinal order of MethodToInvoke.
    @Override
    @SuppressWarnings("unchecked")
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"wantlist_", "blocks_", "payload_", Block.class, "blockPresences_",
                        BlockPresence.class, "pendingBytes_"};
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0003\u0000\u0001\t" + "\u0002\u001c\u0003\u001b\u0004\u001b\u0005\u0004",
                        objects);
            }
            case 3:
                return new MessageOuterClass$Message();
            case 4:
                return new MessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser<MessageOuterClass$Message> parser = PARSER;
                if (parser == null) {
                    synchronized (MessageOuterClass$Message.class) {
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

    public BlockPresence getBlockPresences(int index) {
        return blockPresences_.get(index);
    }

    public int getBlockPresencesCount() {
        return blockPresences_.size();
    }

    public List<BlockPresence> getBlockPresencesList() {
        return blockPresences_;
    }

    public MessageOuterClass.BlockPresenceOrBuilder
    getBlockPresencesOrBuilder(
            int index) {
        return blockPresences_.get(index);
    }

    public List<? extends MessageOuterClass.BlockPresenceOrBuilder>
    getBlockPresencesOrBuilderList() {
        return blockPresences_;
    }

    public ByteString getBlocks(int index) {
        return blocks_.get(index);
    }

    public int getBlocksCount() {
        return blocks_.size();
    }

    public List<ByteString> getBlocksList() {
        return blocks_;
    }

    public Block getPayload(int index) {
        return payload_.get(index);
    }

    public int getPayloadCount() {
        return payload_.size();
    }

    public List<Block> getPayloadList() {
        return payload_;
    }

    public MessageOuterClass.BlockOrBuilder getPayloadOrBuilder(
            int index) {
        return payload_.get(index);
    }

    public List<? extends MessageOuterClass.BlockOrBuilder>
    getPayloadOrBuilderList() {
        return payload_;
    }

    public int getPendingBytes() {
        return pendingBytes_;
    }

    public Wantlist getWantlist() {
        return wantlist_ == null ? Wantlist.getDefaultInstance() : wantlist_;
    }

    public boolean hasWantlist() {
        return wantlist_ != null;
    }

    public static final class Wantlist extends
            GeneratedMessageLite<
                    Wantlist,
                    WantlistBuilder>
            implements MessageLiteOrBuilder {
        public static final int ENTRIES_FIELD_NUMBER = 1;
        public static final int FULL_FIELD_NUMBER = 2;
        private static volatile Parser<Wantlist>
                PARSER;
        private static final Wantlist
                DEFAULT_INSTANCE = new Wantlist();

        private boolean full_;
        private Internal.ProtobufList<Entry> entries_;

        static {
            GeneratedMessageLite.registerDefaultInstance(
                    Wantlist.class, DEFAULT_INSTANCE);
        }

        private Wantlist() {
            entries_ = emptyProtobufList();
        }

        private void addEntries(
                int index, WantlistEntryBuilder builderForValue) {
            ensureEntriesIsMutable();
            entries_.add(index, builderForValue.build());
        }

        public static WantlistBuilder newBuilder() {
            return (WantlistBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Wantlist parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Wantlist parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setEntries(
                int index, WantlistEntryBuilder builderForValue) {
            ensureEntriesIsMutable();
            entries_.set(index, builderForValue.build());
        }

        private void addEntries(
                int index, Entry value) {
            value.getClass();
            ensureEntriesIsMutable();
            entries_.add(index, value);
        }

        public static WantlistBuilder newBuilder(Wantlist prototype) {
            return (WantlistBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Wantlist parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Wantlist parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setEntries(
                int index, Entry value) {
            value.getClass();
            ensureEntriesIsMutable();
            entries_.set(index, value);
        }

        private void addEntries(
                WantlistEntryBuilder builderForValue) {
            ensureEntriesIsMutable();
            entries_.add(builderForValue.build());
        }

        public static Wantlist parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        private void addEntries(Entry value) {
            value.getClass();
            ensureEntriesIsMutable();
            entries_.add(value);
        }

        public static Wantlist parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Wantlist parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Wantlist parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Wantlist parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Wantlist parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Wantlist parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Wantlist parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void addAllEntries(
                Iterable<? extends Entry> values) {
            ensureEntriesIsMutable();
            AbstractMessageLite.addAll(
                    values, entries_);
        }

        private void clearEntries() {
            entries_ = emptyProtobufList();
        }

        private void clearFull() {
            full_ = false;
        }

        public static void appendEntry(Wantlist instance, Entry entry) {
            instance.addEntries(entry);
        }

        public static void markFull(Wantlist instance) {
            instance.setFull(true);
        }

        // Replaces an immutable list with a mutable copy before it is changed.
        private void ensureEntriesIsMutable() {
            Internal.ProtobufList<Entry>
                    tmp = entries_;
            if (!tmp.isModifiable()) {
                entries_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static Wantlist accessDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Wantlist getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Wantlist> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeEntries(int index) {
            ensureEntriesIsMutable();
            entries_.remove(index);
        }

        private void setFull(boolean value) {
            full_ = value;
        }

        // Cases follow the ordinal order of MethodToInvoke.
        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"entries_", Entry.class, "full_"};
                    return newMessageInfo(
                            DEFAULT_INSTANCE,
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b" + "\u0002\u0007",
                            objects);
                }
                case 3:
                    return new Wantlist();
                case 4:
                    return new WantlistBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    Parser<Wantlist> parser = PARSER;
                    if (parser == null) {
                        synchronized (Wantlist.class) {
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

        public Entry getEntries(int index) {
            return entries_.get(index);
        }

        public int getEntriesCount() {
            return entries_.size();
        }

        public List<Entry> getEntriesList() {
            return entries_;
        }

        public WantlistEntryOrBuilder
        getEntriesOrBuilder(
                int index) {
            return entries_.get(index);
        }

        public List<? extends WantlistEntryOrBuilder>
        getEntriesOrBuilderList() {
            return entries_;
        }

        public boolean getFull() {
            return full_;
        }

        public static final class Entry extends
                GeneratedMessageLite<
                        Entry,
                        WantlistEntryBuilder>
                implements WantlistEntryOrBuilder {
            public static final int BLOCK_FIELD_NUMBER = 1;
            public static final int CANCEL_FIELD_NUMBER = 3;
            private static volatile Parser<Entry>
                    PARSER;
            public static final int PRIORITY_FIELD_NUMBER = 2;
            public static final int SENDDONTHAVE_FIELD_NUMBER = 5;
            public static final int WANTTYPE_FIELD_NUMBER = 4;
            private static final Entry
                    DEFAULT_INSTANCE = new Entry();

            private boolean cancel_;
            private int priority_;
            private boolean sendDontHave_;
            private int wantType_;
            private ByteString block_;

            static {
                GeneratedMessageLite.registerDefaultInstance(
                        Entry.class, DEFAULT_INSTANCE);
            }

            private Entry() {
                block_ = ByteString.EMPTY;
            }

            public static WantlistEntryBuilder newBuilder() {
                return (WantlistEntryBuilder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Entry parseDelimitedFrom(InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Entry parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static WantlistEntryBuilder newBuilder(Entry prototype) {
                return (WantlistEntryBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static Entry parseDelimitedFrom(
                    InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Entry parseFrom(
                    ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Entry parseFrom(CodedInputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Entry parseFrom(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Entry parseFrom(InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }

            public static Entry parseFrom(
                    InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Entry parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Entry parseFrom(
                    ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static Entry parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Entry parseFrom(
                    byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            private void clearBlock() {
                block_ = getDefaultInstance().getBlock();
            }

            private void clearCancel() {
                cancel_ = false;
            }

            private void clearPriority() {
                priority_ = 0;
            }

            private void clearSendDontHave() {
                sendDontHave_ = false;
            }

            private void clearWantType() {
                wantType_ = 0;
            }

            public static void assignBlock(Entry instance, ByteString block) {
                instance.setBlock(block);
            }

            public static void resetCancel(Entry instance) {
                instance.setCancel(false);
            }

            public static void setDefaultPriority(Entry instance) {
                instance.setPriority(1);
            }

            public static void resetSendDontHave(Entry instance) {
                instance.setSendDontHave(false);
            }

            public static Entry getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static void assignWantType(Entry instance, WantType wantType) {
                instance.setWantType(wantType);
            }

            public static Entry accessDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<Entry> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            private void setBlock(ByteString value) {
                value.getClass();
                block_ = value;
            }

            private void setCancel(boolean value) {
                cancel_ = value;
            }

            private void setPriority(int value) {
                priority_ = value;
            }

            private void setSendDontHave(boolean value) {
                sendDontHave_ = value;
            }

            private void setWantType(WantType value) {
                value.getClass();
                wantType_ = value.getNumber();
            }

            private void setWantTypeValue(int value) {
                wantType_ = value;
            }

            // Cases follow the ordinal order of MethodToInvoke.
            @Override
            @SuppressWarnings("unchecked")
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method.ordinal()) {
                    case 0:
                        return (byte) 1;
                    case 1:
                        return null;
                    case 2: {
                        Object[] objects = {"block_", "priority_", "cancel_", "wantType_", "sendDontHave_"};
                        return newMessageInfo(
                                DEFAULT_INSTANCE,
                                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\n" + "\u0002\u0004\u0003\u0007\u0004\f\u0005\u0007",
                                objects);
                    }
                    case 3:
                        return new Entry();
                    case 4:
                        return new WantlistEntryBuilder();
                    case 5:
                        return DEFAULT_INSTANCE;
                    case 6: {
                        Parser<Entry> parser = PARSER;
                        if (parser == null) {
                            synchronized (Entry.class) {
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

            public ByteString getBlock() {
                return block_;
            }

            public boolean getCancel() {
                return cancel_;
            }

            public int getPriority() {
                return priority_;
            }

            public boolean getSendDontHave() {
                return sendDontHave_;
            }

            public WantType getWantType() {
                WantType result;
                switch (wantType_) {
                    case 0:
                        result = WantType.Block;
                        break;
                    case 1:
                        result = WantType.Have;
                        break;
                    default:
                        result = null;
                        break;
                }
                return result == null ? WantType.UNRECOGNIZED : result;
            }

            public int getWantTypeValue() {
                return wantType_;
            }
        }
    }

    public static final class Block extends
            GeneratedMessageLite<
                    Block,
                    BlockBuilder>
            implements MessageOuterClass.BlockOrBuilder {
        public static final int DATA_FIELD_NUMBER = 2;
        private static volatile Parser<Block>
                PARSER;
        public static final int PREFIX_FIELD_NUMBER = 1;
        private static final Block
                DEFAULT_INSTANCE = new Block();

        private ByteString prefix_;
        private ByteString data_;

        static {
            GeneratedMessageLite.registerDefaultInstance(
                    Block.class, DEFAULT_INSTANCE);
        }

        private Block() {
            data_ =
            prefix_ =
                    ByteString.EMPTY;
        }

        public static BlockBuilder newBuilder() {
            return (BlockBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Block parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Block parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BlockBuilder newBuilder(Block prototype) {
            return (BlockBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Block parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Block parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Block parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Block parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Block parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Block parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Block parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Block parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Block parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Block parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void clearData() {
            data_ = getDefaultInstance().getData();
        }

        private void clearPrefix() {
            prefix_ = getDefaultInstance().getPrefix();
        }

        public static void assignData(Block instance, ByteString data) {
            instance.setData(data);
        }

        public static void assignPrefix(Block instance, ByteString prefix) {
            instance.setPrefix(prefix);
        }

        public static Block accessDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Block getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Block> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setData(ByteString value) {
            value.getClass();
            data_ = value;
        }

        private void setPrefix(ByteString value) {
            value.getClass();
            prefix_ = value;
        }

        // Cases follow the ordinal order of MethodToInvoke.
        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"prefix_", "data_"};
                    return newMessageInfo(
                            DEFAULT_INSTANCE,
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n" + "\u0002\n",
                            objects);
                }
                case 3:
                    return new Block();
                case 4:
                    return new BlockBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    Parser<Block> parser = PARSER;
                    if (parser == null) {
                        synchronized (Block.class) {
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

        public ByteString getData() {
            return data_;
        }

        public ByteString getPrefix() {
            return prefix_;
        }
    }

    public static final class BlockPresence extends
            GeneratedMessageLite<
                    BlockPresence,
                    BlockPresenceBuilder>
            implements MessageOuterClass.BlockPresenceOrBuilder {
        public static final int CID_FIELD_NUMBER = 1;
        private static volatile Parser<BlockPresence>
                PARSER;
        public static final int TYPE_FIELD_NUMBER = 2;
        private static final BlockPresence
                DEFAULT_INSTANCE = new BlockPresence();

        private int type_;
        private ByteString cid_;

        static {
            GeneratedMessageLite.registerDefaultInstance(
                    BlockPresence.class, DEFAULT_INSTANCE);
        }

        private BlockPresence() {
            cid_ = ByteString.EMPTY;
        }

        public static BlockPresenceBuilder newBuilder() {
            return (BlockPresenceBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static BlockPresence parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static BlockPresence parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BlockPresenceBuilder newBuilder(BlockPresence prototype) {
            return (BlockPresenceBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static BlockPresence parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BlockPresence parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BlockPresence parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BlockPresence parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BlockPresence parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BlockPresence parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BlockPresence parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BlockPresence parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BlockPresence parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BlockPresence parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void clearCid() {
            cid_ = getDefaultInstance().getCid();
        }

        private void clearType() {
            type_ = 0;
        }

        public static void assignCid(BlockPresence instance, ByteString cid) {
            instance.setCid(cid);
        }

        public static void assignType(BlockPresence instance, MessageOuterClass.BlockPresenceType type) {
            instance.setType(type);
        }

        public static BlockPresence accessDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static BlockPresence getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BlockPresence> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setCid(ByteString value) {
            value.getClass();
            cid_ = value;
        }

        private void setType(MessageOuterClass.BlockPresenceType value) {
            value.getClass();
            type_ = value.getNumber();
        }

        private void setTypeValue(int value) {
            type_ = value;
        }

        // Cases follow the ordinal order of MethodToInvoke.
        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2: {
                    Object[] objects = {"cid_", "type_"};
                    return newMessageInfo(
                            DEFAULT_INSTANCE,
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n" + "\u0002\f",
                            objects);
                }
                case 3:
                    return new BlockPresence();
                case 4:
                    return new BlockPresenceBuilder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6: {
                    Parser<BlockPresence> parser = PARSER;
                    if (parser == null) {
                        synchronized (BlockPresence.class) {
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

        public ByteString getCid() {
            return cid_;
        }

        public MessageOuterClass.BlockPresenceType getType() {
            MessageOuterClass.BlockPresenceType result;
            switch (type_) {
                case 0:
                    result = MessageOuterClass.BlockPresenceType.Have;
                    break;
                case 1:
                    result = MessageOuterClass.BlockPresenceType.DontHave;
                    break;
                default:
                    result = null;
                    break;
            }
            return result == null ? MessageOuterClass.BlockPresenceType.UNRECOGNIZED : result;
        }

        public int getTypeValue() {
            return type_;
        }
    }
}
