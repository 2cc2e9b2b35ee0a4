package merkledag.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import app.core.merkledag.DagLinkBuilder;
import app.core.merkledag.DagLinkOrBuilder;
import app.core.merkledag.DagNodeBuilder;

public final class Merkledag$PBNode extends GeneratedMessageLite<Merkledag$PBNode, DagNodeBuilder> implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 1;
    private static final Merkledag$PBNode DEFAULT_INSTANCE;
    public static final int LINKS_FIELD_NUMBER = 2;
    private static volatile Parser<Merkledag$PBNode> PARSER;
    private int bitField0_;
    private ByteString data_ = ByteString.EMPTY;
    private Internal.ProtobufList links_ = GeneratedMessageLite.emptyProtobufList();

    private Merkledag$PBNode() {
    }

    private void addAllLinks(Iterable<? extends Merkledag$PBLink> values) {
        ensureLinksIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.links_);
    }

    private void addLinks(int index, Merkledag$PBLink value) {
        value.getClass();
        ensureLinksIsMutable();
        this.links_.add(index, value);
    }

    private void addLinks(int index, DagLinkBuilder builderForValue) {
        ensureLinksIsMutable();
        this.links_.add(index, builderForValue.build());
    }

    private void addLinks(Merkledag$PBLink value) {
        value.getClass();
        ensureLinksIsMutable();
        this.links_.add(value);
    }

    private void addLinks(DagLinkBuilder builderForValue) {
        ensureLinksIsMutable();
        this.links_.add(builderForValue.build());
    }

    private void clearData() {
        this.bitField0_ &= -2;
        this.data_ = getDefaultInstance().getData();
    }

    private void clearLinks() {
        this.links_ = GeneratedMessageLite.emptyProtobufList();
    }

    // Replaces the list with a mutable copy before the first change.
    private void ensureLinksIsMutable() {
        Internal.ProtobufList current = this.links_;
        if (!current.isModifiable()) {
            this.links_ = GeneratedMessageLite.mutableCopy(current);
        }
    }

    public static Merkledag$PBNode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DagNodeBuilder newBuilder() {
        return (DagNodeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DagNodeBuilder newBuilder(Merkledag$PBNode prototype) {
        return (DagNodeBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Merkledag$PBNode parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Merkledag$PBNode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Merkledag$PBNode parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Merkledag$PBNode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Merkledag$PBNode parseFrom(CodedInputStream data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Merkledag$PBNode parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Merkledag$PBNode parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Merkledag$PBNode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Merkledag$PBNode parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Merkledag$PBNode parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Merkledag$PBNode parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Merkledag$PBNode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<Merkledag$PBNode> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeLinks(int index) {
        ensureLinksIsMutable();
        this.links_.remove(index);
    }

    private void setData(ByteString value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.data_ = value;
    }

    private void setLinks(int index, Merkledag$PBLink value) {
        value.getClass();
        ensureLinksIsMutable();
        this.links_.set(index, value);
    }

    private void setLinks(int index, DagLinkBuilder builderForValue) {
        ensureLinksIsMutable();
        this.links_.set(index, builderForValue.build());
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 1) {
            return null;
        }
        if (ordinal == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\n\u0000\u0002\u001b", new Object[]{"bitField0_", "data_", "links_", Merkledag$PBLink.class});
        }
        if (ordinal == 3) {
            return new Merkledag$PBNode();
        }
        if (ordinal == 4) {
            return new DagNodeBuilder();
        }
        if (ordinal == 5) {
            return DEFAULT_INSTANCE;
        }
        if (ordinal == 6) {
            Parser<Merkledag$PBNode> parser = PARSER;
            if (parser == null) {
                synchronized (Merkledag$PBNode.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        throw new UnsupportedOperationException();
    }

    public ByteString getData() {
        return this.data_;
    }

    public Merkledag$PBLink getLinks(int index) {
        return (Merkledag$PBLink) this.links_.get(index);
    }

    public int getLinksCount() {
        return this.links_.size();
    }

    public List<Merkledag$PBLink> getLinksList() {
        return this.links_;
    }

    public DagLinkOrBuilder getLinksOrBuilder(int index) {
        return (DagLinkOrBuilder) this.links_.get(index);
    }

    public List<? extends DagLinkOrBuilder> getLinksOrBuilderList() {
        return this.links_;
    }

    public boolean hasData() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        Merkledag$PBNode instance = new Merkledag$PBNode();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Merkledag$PBNode.class, instance);
    }

    // Entry points for the builder
    public static void addLinkTo(Merkledag$PBNode node, Merkledag$PBLink value) {
        node.addLinks(value);
    }

    public static void addLinkBuilderTo(Merkledag$PBNode node, DagLinkBuilder builderForValue) {
        node.addLinks(builderForValue);
    }

    public static void removeLinkAt(Merkledag$PBNode node, int index) {
        node.removeLinks(index);
    }

    public static void setDataOf(Merkledag$PBNode node, ByteString value) {
        node.setData(value);
    }

    public static Merkledag$PBNode defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
