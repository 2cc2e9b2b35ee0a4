package dag;

import com.google.protobuf.ByteString;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import app.core.telretia.DagNodeBuilder;
import belrenia.pb.Belrenia$Data;
import elnedor.Cid;
import elnedor.CidNode;
import telretia.pb.Telretia$PBLink;
import telretia.pb.Telretia$PBNode;
import unixfsmodel.BelreniaBuilder;
import unixfsmodel.BelreniaDataType;

/**
 * The children of one UnixFS file node, in order: their CIDs and the file bytes under each.
 * build() makes the dag-pb node (a link per child, Data{File, filesize, blocksizes}); it only
 * reads the children, so it may be called more than once.
 */
public final class BlockWriter {
    public final List<Cid> links = new ArrayList<>();
    public final List<Long> blocksizes = new ArrayList<>();
    public long filesize;

    public void addBlock(long blocksize, Cid cid) {
        links.add(cid);
        blocksizes.add(blocksize);
        filesize += blocksize;
    }

    public CidNode build() throws NoSuchAlgorithmException {
        BelreniaBuilder data = Belrenia$Data.newBuilder().setType(BelreniaDataType.File).setFilesize(filesize);
        DagNodeBuilder node = Telretia$PBNode.newBuilder();
        for (int i = 0; i < links.size(); i++) {
            data.addBlocksizes(blocksizes.get(i));
            node.addLinks(Telretia$PBLink.newBuilder().setHash(ByteString.copyFrom(links.get(i).toBytes())).build());
        }
        node.addLink(data.build().toByteString());
        return CidNode.fromNode(node.build());
    }
}
