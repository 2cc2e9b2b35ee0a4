/*
 * Checks CID parsing and printing across CIDv0 text, CIDv1 base32 text and their byte forms, using
 * the empty dag-pb node and the empty UnixFS directory. It also checks that CidNode computes the
 * right CID from a node. Bad version, multibase prefix, digest length and codec must all be
 * refused. The Base32 codec is checked against RFC vectors.
 */
package multiformats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import merkledag.pb.Merkledag$PBNode;

import util.ArrayUtils;

// Robolectric: IpldCodec looks codecs up in an android.util.SparseArray
@RunWith(RobolectricTestRunner.class)
public class CidTest {

    // the empty dag-pb node: its CIDv0 and CIDv1 (base32) forms and the CIDv1 bytes
    static final String V0 = "QmdfTbBqBPQ7VNxZEYEj14VmRuZBkqFbiwReogJgS1zR1n";
    static final String V1 = "bafybeihdwdcefgh4dqkjv67uzcmw7ojee6xedzdetojuzjevtenxquvyku";
    /**
     * This is version 01, dag-pb codec 70, sha2-256 code 12 and length 20 (32 bytes), then the
     * SHA-256 digest of empty input.
     */
    static final String V1_HEX = "01701220e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855";

    @Test
    public void cidTextAndBytesRoundTrip() throws Exception {
        Cid cid = Cid.parse(V0);
        assertEquals(IpldCodec.DagProtobuf.code, cid.codec);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(new byte[0]), cid.multihash.hash);
        // A CID parsed from v0 text still prints in its CIDv1 base32 form.
        assertEquals(V1, cid.toString());
        assertEquals(V1_HEX, Hex.toHexString(cid.toBytes()));
        assertEquals(cid, Cid.parse(V1));
        assertEquals(cid, Cid.fromBytes(Hex.decode(V1_HEX)));
        // the CIDv0 bytes are the bare multihash
        assertEquals(cid, Cid.fromBytes(Base58.decode(V0)));
        assertEquals(cid, Cid.fromNullableBytes(Cid.toBytesOrNull(cid)));
    }

    // the empty UnixFS directory: a dag-pb node with Data = 08 01
    @Test
    public void cidNodeGivesTheDagPbCid() throws Exception {
        // An empty PBNode re-encodes to zero bytes, so its CID is the empty-input digest V0.
        CidNode empty = CidNode.fromNode(Merkledag$PBNode.parseFrom(new byte[0]));
        assertEquals(Cid.parse(V0), empty.cid);
        // Byte 0a is field 1 with length 2, which sets Data to 08 01.
        CidNode directory = CidNode.fromNode(Merkledag$PBNode.parseFrom(new byte[]{0x0a, 0x02, 0x08, 0x01}));
        assertEquals(Cid.parse("QmUNLLsPACCz1vLxQVkXqqLX5R1X345qqfHbsf67hvA3Nn"), directory.cid);
    }

    @Test
    public void refusesBadCids() {
        // CIDv2, an unknown multibase prefix, a sha2-256 digest of 31 bytes, an unknown codec
        String v2 = ArrayUtils.encodeMultibase(Multibase.Base32, Hex.decode("02" + V1_HEX.substring(2)));
        assertThrows(IllegalStateException.class, () -> Cid.parse(v2));
        // 'x' replaces the base32 prefix 'b' and is not a known multibase.
        assertThrows(IllegalStateException.class, () -> Cid.parse("x" + V1.substring(1)));
        // Keeps "017012", writes length 1f (31) and then exactly 31 digest bytes, so only the
        // length rule for sha2-256 can fail.
        assertThrows(IllegalStateException.class, () -> Cid.fromBytes(Hex.decode(V1_HEX.substring(0, 6) + "1f" + V1_HEX.substring(8, 70))));
        // Codec 70 is replaced by 33, which is not in the codec table.
        assertThrows(IllegalStateException.class, () -> Cid.fromBytes(Hex.decode("0133" + V1_HEX.substring(4))));
    }

    // RFC 4648 section 10
    @Test
    public void base32MatchesRfc4648() {
        String[][] vectors = {{"", ""}, {"f", "MY======"}, {"fo", "MZXQ===="}, {"foo", "MZXW6==="},
                {"foob", "MZXW6YQ="}, {"fooba", "MZXW6YTB"}, {"foobar", "MZXW6YTBOI======"}};
        Base32 base32 = new Base32();
        for (String[] v : vectors) {
            byte[] data = v[0].getBytes(StandardCharsets.US_ASCII);
            assertEquals(v[1], new String(base32.encode(data), StandardCharsets.US_ASCII));
            assertArrayEquals(data, base32.decode(v[1]));
            // The decoder also takes lowercase input without padding.
            assertArrayEquals(data, base32.decode(v[1].toLowerCase().replace("=", "")));
        }
        // '1' is not in the RFC alphabet of A–Z and 2–7.
        assertThrows(IllegalArgumentException.class, () -> base32.decode("MZ1W"));
    }
}
