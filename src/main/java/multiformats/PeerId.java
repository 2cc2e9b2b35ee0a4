package multiformats;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A libp2p peer id: the multihash of the peer's public key. Its text is Base58.
 */
public final class PeerId implements Component {
    public final byte[] bytes;

    public PeerId(byte[] bytes) {
        this.bytes = bytes;
    }

    // "Qm…" and "12D3…" are Base58 multihashes; any other text is a multibase CIDv1 (libp2p-key)
    public static PeerId decode(String text) {
        if (text.startsWith("Qm") || text.startsWith("1")) {
            return new PeerId(Multihash.decode(ByteBuffer.wrap(Base58.decode(text))).toBytes());
        }
        return new PeerId(Cid.parse(text).multihash.toBytes());
    }

    public boolean equals(Object o) {
        return o instanceof PeerId && Arrays.equals(bytes, ((PeerId) o).bytes);
    }

    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    public String toString() {
        return Base58.encode(bytes);
    }
}
