/*
 * Builds a Cid for a merkledag protobuf node by hashing its serialized bytes with SHA-256 and
 * pairing the digest with the DagProtobuf codec. The node is kept beside its identifier, which
 * depends on the exact bytes toByteArray produces.
 */
package multiformats;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import merkledag.pb.Merkledag$PBNode;

public final class CidNode {
    public final Cid cid;
    public final Merkledag$PBNode node;

    public CidNode(Cid cid, Merkledag$PBNode node) {
        this.cid = cid;
        this.node = node;
    }

    public static CidNode fromNode(Merkledag$PBNode node) throws NoSuchAlgorithmException {
        // always encoded with protobuf
        IpldCodec codec = IpldCodec.DagProtobuf;

        byte[] bytes = node.toByteArray();
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        byte[] digest = sha256.digest(bytes);


        Multihash multihash = Multihash.create(HashType.sha2_256, digest);
        Cid cid = new Cid(codec, multihash);

        return new CidNode(cid, node);
    }
}
