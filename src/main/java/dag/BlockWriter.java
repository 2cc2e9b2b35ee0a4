package dag;

import com.google.protobuf.ByteString;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import app.core.merkledag.DagNodeBuilder;
import unixfs.pb.Unixfs$Data;
import multiformats.Cid;
import multiformats.CidNode;
import merkledag.pb.Merkledag$PBLink;
import merkledag.pb.Merkledag$PBNode;
import unixfsmodel.UnixfsBuilder;
import unixfsmodel.UnixfsDataType;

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
        UnixfsBuilder data = Unixfs$Data.newBuilder().setType(UnixfsDataType.File).setFilesize(filesize);
        DagNodeBuilder node = Merkledag$PBNode.newBuilder();
        for (int i = 0; i < links.size(); i++) {
            data.addBlocksizes(blocksizes.get(i));
            node.addLinks(Merkledag$PBLink.newBuilder().setHash(ByteString.copyFrom(links.get(i).toBytes())).build());
        }
        node.setData(data.build().toByteString());
        return CidNode.fromNode(node.build());
    }
}
