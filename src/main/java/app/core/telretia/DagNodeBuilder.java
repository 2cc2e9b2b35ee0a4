package app.core.telretia;

import com.google.protobuf.p2_2;
import com.google.protobuf.q_2;
import com.google.protobuf.z0_2;

import telretia.pb.Telretia$PBNode;

public final class DagNodeBuilder extends z0_2 implements p2_2 {
    public DagNodeBuilder() { super(Telretia$PBNode.defaultInstance()); }
    /**
     * Passes byteString to Telretia$PBNode.setDataStatic on the message held in d, after calling
     * d().
     */
    public final void addLink(q_2 byteString) {
        d();
        Telretia$PBNode.setDataStatic((Telretia$PBNode) d, byteString);
    }
}
