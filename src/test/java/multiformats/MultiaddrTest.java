/*
 * Checks multiaddr text and binary forms for QUIC addresses over ip4, ip6 and dns, including a
 * relay circuit. Binary input may carry a trailing own peer id, which is dropped. Malformed text
 * and bytes must be refused. Filtering peer-supplied addresses must keep public QUIC and dnsaddr
 * entries of the requested IP version.
 */
package multiformats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.ByteString;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Set;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: PeerId.decode of a CIDv1 goes through IpldCodec's android.util.SparseArray
@RunWith(RobolectricTestRunner.class)
public class MultiaddrTest {

    // an Ed25519 key as identity multihash: Base58 and CIDv1 (libp2p-key, base32) forms
    static final String PEER = "12D3KooW9tJMax94Lrqw7Y5Qw36viGQAS2gTEPQ5Wg1vTk7xPfQs";
    static final String PEER_CID = "bafzaajaiaejcaaicamcakbqhbaequcymbuha6earcijrifiwc4mbsgq3dqor4hza";
    /**
     * This is identity multihash 00 with length 24 (36), then 08 01 (Ed25519) and 12 20 (32 key
     * bytes), here 01 to 20.
     */
    static final String PEER_HEX = "0024080112200102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f20";
    /**
     * A CIDv0 multihash reused as the relay's peer id.
     */
    static final String RELAY = "QmdfTbBqBPQ7VNxZEYEj14VmRuZBkqFbiwReogJgS1zR1n";

    @Test
    public void parsesPrintsAndEncodes() throws Exception {
        PeerId peerId = PeerId.decode(PEER);
        assertEquals(PEER_HEX, Hex.toHexString(peerId.bytes));
        assertEquals(peerId, PeerId.decode(PEER_CID));
        // The binary codes are varints: 91 02 = 273 udp, cd 03 = 461 quic-v1, cc 03 = 460 quic, 29
        // = ip6, 35 = dns and 36 = dns4. Port 0fa1 is 4001, 01bb is 443, a5 03 = 421 p2p with a 22
        // (34-byte) relay id, and a2 02 = 290 p2p-circuit.
        String[][] vectors = {
                {"/ip4/127.0.0.1/udp/4001/quic-v1", "047f000001" + "91020fa1" + "cd03"},
                {"/ip6/::1/udp/4001/quic-v1", "29" + "00000000000000000000000000000001" + "91020fa1" + "cd03"},
                {"/ip6/2001:db8::8:0:1/udp/443/quic", "29" + "20010db8000000000000000800000001" + "910201bb" + "cc03"},
                {"/dns/example.com/udp/443/quic-v1", "350b" + Hex.toHexString("example.com".getBytes()) + "910201bb" + "cd03"},
                {"/dns4/a.io/udp/1/quic-v1/p2p/" + RELAY + "/p2p-circuit", "3604612e696f" + "91020001" + "cd03"
                        + "a50322" + Hex.toHexString(Base58.decode(RELAY)) + "a202"}};
        for (String[] v : vectors) {
            String text = v[0] + "/p2p/" + PEER;
            Multiaddr multiaddr = Multiaddr.parse(text);
            assertEquals(text, multiaddr.toString());
            // The text ends in /p2p/PEER, but getBytes leaves out the trailing own peer id, which
            // is why v[1] has no peer bytes.
            assertEquals(v[1], Hex.toHexString(multiaddr.getBytes()));
            // binary addresses from peers end in /p2p/<id>: stripped when it is the peer's own
            ByteBuffer withPeer = ByteBuffer.wrap(Hex.decode(v[1] + "a50326" + PEER_HEX));
            assertEquals(multiaddr, Multiaddr.fromBuffer(peerId, withPeer));
            assertEquals(multiaddr, new Multiaddr(peerId, Multiaddr.parseComponents(Hex.decode(v[1]))));
        }
        // An InetAddress and port become a udp/quic-v1 address for the peer.
        Multiaddr local = Multiaddr.fromInetAddress(peerId, java.net.InetAddress.getByName("127.0.0.1"), 4001);
        assertEquals(Multiaddr.parse("/ip4/127.0.0.1/udp/4001/quic-v1/p2p/" + PEER), local);
        assertEquals(4001, local.getPort());
    }

    @Test
    public void refusesBadAddresses() {
        // The bad inputs are a missing leading slash, octet 256, tcp, a non-numeric port, no /p2p/
        // part, and a peer id containing '0', which is outside Base58.
        String[] bad = {"ip4/1.2.3.4/udp/1/quic-v1/p2p/" + PEER, "/ip4/1.2.3.256/udp/1/quic-v1/p2p/" + PEER,
                "/ip4/1.2.3.4/tcp/1/p2p/" + PEER, "/ip4/1.2.3.4/udp/x/quic-v1/p2p/" + PEER,
                "/ip4/1.2.3.4/udp/1/quic-v1", "/ip4/1.2.3.4/udp/1/quic-v1/p2p/Qm0"};
        for (String text : bad) {
            assertThrows(text, Exception.class, () -> Multiaddr.parse(text));
        }
        // tcp (0x06) is not in the table; an ip4 value cut short
        assertThrows(IllegalStateException.class, () -> Multiaddr.parseComponents(Hex.decode("06")));
        assertThrows(IllegalStateException.class, () -> Multiaddr.parseComponents(Hex.decode("047f00")));
        // Null input is refused with the same exception type as malformed bytes.
        assertThrows(IllegalStateException.class, () -> Multiaddr.parseComponents(null));
    }

    @Test
    public void keepsPublicQuicAddressesOfTheIpVersion() throws Exception {
        PeerId peerId = PeerId.decode(PEER);
        // In order: public ip4 and ip6 QUIC, dnsaddr, dns4 and dns6 QUIC, dns and ip4 without
        // QUIC, then private, loopback, shared-address and ULA QUIC, and a relay circuit.
        String[] addresses = {"/ip4/8.8.8.8/udp/1/quic-v1", "/ip6/2606:4700::1/udp/1/quic-v1",
                "/dnsaddr/bootstrap.libp2p.io", "/dns4/a.io/udp/1/quic-v1", "/dns6/a.io/udp/1/quic-v1",
                "/dns/a.io/udp/1", "/ip4/8.8.4.4/udp/1", "/ip4/192.168.1.2/udp/1/quic-v1",
                "/ip4/127.0.0.1/udp/1/quic-v1", "/ip4/100.64.0.1/udp/1/quic-v1", "/ip6/fd00::1/udp/1/quic-v1",
                "/ip4/8.8.8.8/udp/2/quic-v1/p2p/" + RELAY + "/p2p-circuit"};
        List<ByteString> nodes = new java.util.ArrayList<>();
        for (String address : addresses) {
            nodes.add(ByteString.copyFrom(Multiaddr.parse(address + "/p2p/" + PEER).getBytes()));
        }
        // IPv4 keeps indices 0, 2 and 3, IPv6 keeps 1, 2 and 4, and both versions keep 0 to 4;
        // dnsaddr passes every filter, while non-QUIC, non-public and circuit addresses pass none.
        assertEquals(Set.of(addresses[0], addresses[2], addresses[3]), texts(Multiaddr.fromNodesFiltered(peerId, nodes, IpVersion.IPv4)));
        assertEquals(Set.of(addresses[1], addresses[2], addresses[4]), texts(Multiaddr.fromNodesFiltered(peerId, nodes, IpVersion.IPv6)));
        assertEquals(Set.of(addresses[0], addresses[1], addresses[2], addresses[3], addresses[4]),
                texts(Multiaddr.fromNodesFiltered(peerId, nodes, IpVersion.IPv4v6)));
        // fromNodes applies no filter, so all twelve addresses come back.
        assertEquals(addresses.length, Multiaddr.fromNodes(peerId, nodes).size());
    }

    private static Set<String> texts(MultiaddrSet set) {
        Set<String> texts = new java.util.HashSet<>();
        for (Multiaddr multiaddr : set) {
            // The peer suffix is stripped so results compare against the inputs as written.
            texts.add(multiaddr.toString().replace("/p2p/" + PEER, ""));
        }
        return texts;
    }
}
