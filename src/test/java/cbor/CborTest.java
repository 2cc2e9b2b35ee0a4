package cbor;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import multiformats.Cid;
import encoding.CborWriter;

// Robolectric: Cid goes through IpldCodec's android.util.SparseArray
@RunWith(RobolectricTestRunner.class)
public class CborTest {

    static String encode(CborEncodable value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        value.encode(new CborWriter(out));
        return Hex.toHexString(out.toByteArray());
    }

    // DAG-CBOR: map keys sorted by encoded length, then bytewise; a link is tag 42 over 0x00 + CID bytes
    @Test
    public void encodesDagCbor() {
        TreeMap map = new TreeMap();
        map.put(new CborString("link"), new CborCid(Cid.parse("QmdfTbBqBPQ7VNxZEYEj14VmRuZBkqFbiwReogJgS1zR1n")));
        map.put(new CborString("\u00e9"), new CborString("x"));
        map.put(new CborString("bb"), new CborArray(new ArrayList(List.of(
                new CborBoolean(true), new CborBoolean(false), new CborByteString(new byte[]{1, 2}), new CborLong(500)))));
        map.put(new CborString("a"), new CborLong(-1));
        assertEquals("a4" + "6161" + "20" + "626262" + "84f5f4420102" + "1901f4" + "62c3a9" + "6178" + "646c696e6b"
                        + "d82a582500" + "01701220e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855",
                encode(new CborMap(map)));
    }

    @Test
    public void writesShortestHeads() {
        assertEquals("17", encode(new CborLong(23)));
        assertEquals("18ff", encode(new CborLong(255)));
        assertEquals("1a00010000", encode(new CborLong(65536)));
        assertEquals("1b0000000100000000", encode(new CborLong(4294967296L)));
        assertEquals("37", encode(new CborLong(-24)));
        assertEquals("3b7fffffffffffffff", encode(new CborLong(Long.MIN_VALUE)));
        assertEquals("60", encode(new CborString(null)));
    }
}
