/*
 * Immutable IPNS record of the owning peer, value, path, sequence number, signature and
 * end-of-life time, with helpers that build an /ipfs/ path and a default end of life.
 */
package net.p2p.core;

import multiformats.Cid;
import multiformats.PeerId;
import timing.TimeSpans;

import java.nio.charset.StandardCharsets;
import java.util.Date;

public final class IpnsRecord {
    public final PeerId peerId;  // The Peer ID associated with the IPNS entity
    public final String value;
    public final String path;
    /**
     * Milliseconds since the epoch, which is how toString turns it into a Date.
     */
    public final long eol;  // The end-of-life date for the IPNS record
    public final long sequence;
    public final byte[] signature;

    public IpnsRecord(PeerId peerId, String value, String path, long eol,
               byte[] signature, long sequence) {
        this.value = value;
        this.peerId = peerId;
        this.path = path;
        this.eol = eol;
        this.sequence = sequence;
        this.signature = signature;

    }

    public static byte[] toPath(Cid cid) {
        // UTF-8 bytes of "/ipfs/" followed by the cid's string form.
        return ("/ipfs/" + cid).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Current time plus TimeSpans.RECORD_LIFETIME, recomputed on each call.
     */
    public static Date defaultEol() {
        return Date.from(new Date().toInstant().plus(TimeSpans.RECORD_LIFETIME));
    }

    @Override
    public String toString() {
        // Only peer, sequence and end of life are printed; value, path and signature are left out.
        return "IpnsEntity{" +
                "peerId=" + peerId +
                ", sequence=" + sequence +
                ", eol=" + new Date(eol) +
                '}';
    }
}
