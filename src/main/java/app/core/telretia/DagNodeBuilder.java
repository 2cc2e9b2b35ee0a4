package app.core.telretia;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import telretia.pb.Telretia$PBLink;
import telretia.pb.Telretia$PBNode;

public final class DagNodeBuilder extends GeneratedMessageLite.Builder<Telretia$PBNode, DagNodeBuilder> implements MessageLiteOrBuilder {
    public DagNodeBuilder() { super(Telretia$PBNode.defaultInstance()); }
    /**
     * Sets the node's Data to byteString (the name is the callers'; it adds no link).
     */
    public final void addLink(ByteString byteString) {
        copyOnWrite();
        Telretia$PBNode.setDataOf(instance, byteString);
    }

    public final DagNodeBuilder addLinks(Telretia$PBLink link) {
        copyOnWrite();
        Telretia$PBNode.addLinkTo(instance, link);
        return this;
    }
}
