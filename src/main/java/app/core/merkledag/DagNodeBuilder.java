/*
 * Builds a lite protobuf node message, starting from its default instance; setData and addLinks
 * each call copyOnWrite before writing into the builder's working instance.
 */
package app.core.merkledag;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import merkledag.pb.Merkledag$PBLink;
import merkledag.pb.Merkledag$PBNode;

public final class DagNodeBuilder extends GeneratedMessageLite.Builder<Merkledag$PBNode, DagNodeBuilder> implements MessageLiteOrBuilder {
    public DagNodeBuilder() { super(Merkledag$PBNode.defaultInstance()); }
    /**
     * Sets the node's Data to byteString.
     */
    public final void setData(ByteString byteString) {
        copyOnWrite();
        Merkledag$PBNode.setDataOf(instance, byteString);
    }

    /**
     * Returns the builder so link additions can be chained, unlike setData, which returns nothing.
     */
    public final DagNodeBuilder addLinks(Merkledag$PBLink link) {
        copyOnWrite();
        Merkledag$PBNode.addLinkTo(instance, link);
        return this;
    }
}
