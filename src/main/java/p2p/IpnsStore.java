package p2p;

import java.util.Date;

import multiformats.Cid;
import multiformats.PeerId;

import net.p2p.core.IpnsRecord;

/**
 * Where a node keeps the IPNS records it knows: one row per peer id.
 */
public interface IpnsStore {

    void insertRecord(IpnsRecord ipnsRecord);

    void putValue(PeerId peerId, Cid value, Date eol);

    Cid getCid(PeerId peerId);
}
