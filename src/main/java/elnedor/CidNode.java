package elnedor;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import telretia.pb.Telretia$PBNode;

public final class CidNode {
    public final Cid cid;
    public final Telretia$PBNode node;

    public CidNode(Cid cid, Telretia$PBNode node) {
        this.cid = cid;
        this.node = node;
    }

    public static CidNode fromNode(Telretia$PBNode node) throws NoSuchAlgorithmException {
        // always encoded with protobuf
        IpldCodec codec = IpldCodec.DagProtobuf;

        byte[] bytes = node.toByteArray();
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        byte[] digest = sha256.digest(bytes);


        // The CID hashes the protobuf bytes of the node, so nodes that serialize identically get
        // equal Cids.
        Cid2 multihash = Cid2.create(HashType.sha2_256, digest);
        Cid cid = new Cid(codec, multihash);

        return new CidNode(cid, node);
    }
}
