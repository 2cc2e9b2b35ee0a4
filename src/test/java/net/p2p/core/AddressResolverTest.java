/*
 * Runs AddressResolver against a real UDP DNS server on the loopback interface, which answers from
 * an in-memory zone, and checks how dnsaddr and dns4 multiaddrs become QUIC addresses. Each test
 * fills the zone and then resolves. startServer points both global resolver address lists at the
 * server, and stopServer restores them, so the lists are saved before they change. The shared
 * ipVersion reference reaches the resolver through its ProviderSupplier, so a test can switch
 * between IPv4, IPv6 or both between calls without rebuilding anything. The last test checks that
 * dns.wire.Record writes a question's class code back byte for byte.
 */
package net.p2p.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.record.A;
import org.minidns.record.Data;
import org.minidns.record.Record;
import org.minidns.record.Record.CLASS;
import org.minidns.record.Record.TYPE;
import org.minidns.record.TXT;

import dns.wire.DnsResolver;
import dns.wire.ResolverAddresses;
import multiformats.IpVersion;
import multiformats.Multiaddr;
import quic.ProviderSupplier;
import resolver.ResolverSettings;

public class AddressResolverTest {
    /**
     * Two peer ids; the first test expects entries ending in OTHER to be left out when resolving
     * an address that ends in PEER.
     */
    static final String PEER = "12D3KooW9tJMax94Lrqw7Y5Qw36viGQAS2gTEPQ5Wg1vTk7xPfQs";
    static final String OTHER = "QmdfTbBqBPQ7VNxZEYEj14VmRuZBkqFbiwReogJgS1zR1n";

    /**
     * Maps a DNS name, as minidns prints it, to the record data served for it; the test thread
     * fills it before any query, and the server thread reads it.
     */
    private final Map<String, List<Data>> zone = new HashMap<>();
    private DatagramSocket server;
    private Thread serving;
    private final AtomicReference<IpVersion> ipVersion = new AtomicReference<>(IpVersion.IPv4);
    private AddressResolver resolver;
    private List<List<InetSocketAddress>> settings;

    /**
     * Builds TXT data holding one character-string, a length byte followed by the text, so "ab"
     * becomes {2, 'a', 'b'}.
     */
    private static TXT txt(String text) {
        byte[] bytes = new byte[text.length() + 1];
        bytes[0] = (byte) text.length();
        System.arraycopy(text.getBytes(), 0, bytes, 1, text.length());
        return new TXT(bytes);
    }

    /**
     * Replaces whatever the zone held for that name.
     */
    private void records(String name, Data... data) {
        zone.put(name, Arrays.asList(data));
    }

    /** A DNS server on 127.0.0.1 answering from the zone with minidns's message classes. */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to form the resolver
        // address.
        server = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        serving = new Thread(() -> {
            byte[] buffer = new byte[1500];
            while (true) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    server.receive(packet);
                    // The buffer is reused for every datagram, so only this packet's bytes are
                    // copied out for parsing.
                    DnsMessage query = new DnsMessage(Arrays.copyOf(buffer, packet.getLength()));
                    Question question = query.getQuestion();
                    List<Record<? extends Data>> answers = new ArrayList<>();
                    // Only records of the asked type are answered: an A query for a name that
                    // holds only TXT records gets NO_ERROR with no answers, while a name absent
                    // from the zone gets NX_DOMAIN.
                    for (Data data : zone.getOrDefault(question.name.toString(), List.of())) {
                        if (data.getType() == question.type) {
                            answers.add(new Record<>(question.name, question.type, CLASS.IN, 60, data, false));
                        }
                    }
                    // Echoes the query id and question and sets the response flag, so the client
                    // can match the reply to its query.
                    byte[] answer = DnsMessage.builder().setId(query.id).setQrFlag(true)
                            .setQuestion(question).addAnswers(answers)
                            .setResponseCode(zone.containsKey(question.name.toString())
                                    ? DnsMessage.RESPONSE_CODE.NO_ERROR : DnsMessage.RESPONSE_CODE.NX_DOMAIN)
                            .build().toArray();
                    server.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                } catch (SocketException closed) {
                    return;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        serving.start();
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), server.getLocalPort());
        // The address lists are static and shared, so copies are kept for stopServer before both
        // lists point at this server; whichever list the IP version selects, queries then reach
        // it.
        settings = List.of(List.copyOf(ResolverAddresses.defaultAddresses), List.copyOf(ResolverAddresses.alternateAddresses));
        ResolverAddresses.defaultAddresses.clear();
        ResolverAddresses.defaultAddresses.add(address);
        ResolverAddresses.alternateAddresses.clear();
        ResolverAddresses.alternateAddresses.add(address);
        DnsResolver dns = new DnsResolver(new ProviderSupplier(2, new ResolverSettings(new ProviderSupplier(3, ipVersion))), 2000);
        resolver = new AddressResolver(dns, new ProviderSupplier(3, ipVersion));
    }

    @After
    public void stopServer() throws Exception {
        // Close comes before join because the server thread blocks in receive until the socket
        // closes.
        server.close();
        serving.join();
        ResolverAddresses.defaultAddresses.clear();
        ResolverAddresses.defaultAddresses.addAll(settings.get(0));
        ResolverAddresses.alternateAddresses.clear();
        ResolverAddresses.alternateAddresses.addAll(settings.get(1));
    }

    /**
     * A set makes the comparison independent of the order in which the resolver returns addresses.
     */
    private static Set<Multiaddr> addresses(String... texts) throws Exception {
        Set<Multiaddr> set = new java.util.HashSet<>();
        for (String text : texts) set.add(Multiaddr.parse(text));
        return set;
    }

    @Test
    public void turnsADnsaddrIntoTheQuicAddressesTheDnsServerAnswers() throws Exception {
        // bootstrap.test points at two nodes. node-1 mixes a TCP address, IPv4 and IPv6 QUIC
        // addresses and a dnsaddr back to bootstrap.test, and node-2 serves OTHER.
        records("_dnsaddr.bootstrap.test",
                txt("dnsaddr=/dnsaddr/node-1.test/p2p/" + PEER), txt("dnsaddr=/dnsaddr/node-2.test/p2p/" + OTHER));
        records("_dnsaddr.node-1.test",
                txt("dnsaddr=/ip4/1.2.3.4/tcp/4001/p2p/" + PEER),
                txt("dnsaddr=/ip4/1.2.3.4/udp/4001/quic-v1/p2p/" + PEER),
                txt("dnsaddr=/ip6/2001:4860::5/udp/4001/quic-v1/p2p/" + PEER),
                txt("dnsaddr=/dnsaddr/bootstrap.test/p2p/" + PEER));
        records("_dnsaddr.node-2.test", txt("dnsaddr=/ip4/5.6.7.8/udp/4001/quic-v1/p2p/" + OTHER));

        Multiaddr bootstrap = Multiaddr.parse("/dnsaddr/bootstrap.test/p2p/" + PEER);
        // Under IPv4 only PEER's IPv4 QUIC address is expected; the TCP entry, the IPv6 entry,
        // OTHER's address and the loop back to bootstrap.test all yield nothing.
        assertEquals(addresses("/ip4/1.2.3.4/udp/4001/quic-v1/p2p/" + PEER), resolver.resolveAddresses(bootstrap));

        ipVersion.set(IpVersion.IPv6);
        assertEquals(addresses("/ip6/2001:4860::5/udp/4001/quic-v1/p2p/" + PEER), resolver.resolveAddresses(bootstrap));
        ipVersion.set(IpVersion.IPv4v6);
        // With both versions, PEER's IPv4 and IPv6 QUIC addresses are returned, 2 in all.
        assertEquals(2, resolver.resolveAddresses(bootstrap).size());
    }

    @Test
    public void resolvesDns4HostsAndGivesNothingForUnknownNames() throws Exception {
        records("node.test", new A("127.0.0.1"));
        // The dns4 part is replaced by the A record's address, and the rest of the path is kept.
        assertEquals(addresses("/ip4/127.0.0.1/udp/4001/quic-v1/p2p/" + PEER),
                resolver.resolveAddresses(Multiaddr.parse("/dns4/node.test/udp/4001/quic-v1/p2p/" + PEER)));
        // gone.test is not in the zone, so the server answers NX_DOMAIN, and both lookups give an
        // empty set rather than an error.
        assertTrue(resolver.resolveAddresses(Multiaddr.parse("/dns4/gone.test/udp/4001/quic-v1/p2p/" + PEER)).isEmpty());
        assertTrue(resolver.resolveAddresses(Multiaddr.parse("/dnsaddr/gone.test/p2p/" + PEER)).isEmpty());
    }

    @Test
    public void aQuestionWhoseClassCodeHasNoNameIsWrittenBackAsRead() throws Exception {
        // class 0x8001: IN with mDNS's unicast-response bit, which minidns's CLASS does not name
        byte[] bytes = {4, 'n', 'o', 'd', 'e', 0, 0, 16, (byte) 0x80, 1};
        // The bytes are the name "node" as one 4-byte label plus the root, type 16 (TXT), then the
        // two class bytes 0x80 0x01; the parser receives both the stream and the whole message
        // bytes.
        dns.wire.Record question = new dns.wire.Record(new DataInputStream(new ByteArrayInputStream(bytes)), bytes);
        assertArrayEquals(bytes, question.toBytes());
    }
}
