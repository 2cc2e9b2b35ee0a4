/*
 * Resolves one name and record type over plain UDP. lookup builds a single recursive query with a
 * random id and sends it through ask to each server from the supplier in order. It returns the
 * matching answers of the first server whose reply has no error; failures are collected only while
 * later servers remain.
 */
package dns.wire;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.record.Data;
import org.minidns.record.Record;
import org.minidns.record.Record.TYPE;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/**
 * Asks DNS servers over UDP with minidns's message classes. The servers come from the supplier
 * (quic.ProviderSupplier kind 2), and are asked in turn until one answers.
 */
public final class DnsResolver {
    /**
     * Raw Supplier; get() must return a List of InetSocketAddress, or the casts in lookup fail.
     */
    public final Supplier servers;
    public final int timeoutMillis;
    private final SecureRandom random = new SecureRandom();

    public DnsResolver(Supplier servers, int timeoutMillis) {
        this.servers = servers;
        this.timeoutMillis = timeoutMillis;
    }

    /** The answers of the given type; when every server fails, their errors are thrown together. */
    public List<Data> lookup(String name, TYPE type) throws IOException {
        // 0x10000 keeps the id within DNS's 16-bit field, 0 to 65535; the same query and id are
        // sent to every server.
        DnsMessage query = DnsMessage.builder().setId(random.nextInt(0x10000))
                .setRecursionDesired(true).setQuestion(new Question(name, type)).build();
        ArrayList<IOException> failures = new ArrayList<>();
        for (Object server : (List) servers.get()) {
            try {
                List<Data> result = new ArrayList<>();
                // The type check drops records of other types, such as a CNAME in front of A
                // records.
                for (Record<? extends Data> record : ask(query, (InetSocketAddress) server).answerSection) {
                    if (record.type == type) result.add(record.payloadData);
                }
                // An NX_DOMAIN reply comes here with an empty answer section, so a missing name
                // returns an empty list and no other server is asked.
                return result;
            } catch (IOException e) {
                failures.add(e);
            }
        }
        // Reached only after every server threw, or when the supplier's list is empty.
        CombinedIOException.throwAll(failures);
        return new ArrayList<>();
    }

    private DnsMessage ask(DnsMessage query, InetSocketAddress server) throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            // The timeout covers each receive, so a silent server throws SocketTimeoutException,
            // an IOException, and lookup moves on to the next server.
            socket.setSoTimeout(timeoutMillis);
            socket.send(query.asDatagram(server.getAddress(), server.getPort()));
            // 65535 bytes holds any UDP payload, so the buffer never cuts a reply short.
            byte[] buffer = new byte[65535];
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                DnsMessage answer = new DnsMessage(Arrays.copyOf(buffer, packet.getLength()));
                // Replies carrying another id, such as late answers to an earlier query, are
                // skipped and a new receive starts with the full timeout.
                if (answer.id != query.id) continue;
                // NX_DOMAIN counts as an answer; any other code, for example SERVFAIL, fails this
                // server.
                if (answer.responseCode != DnsMessage.RESPONSE_CODE.NO_ERROR
                        && answer.responseCode != DnsMessage.RESPONSE_CODE.NX_DOMAIN) {
                    throw new IOException(server + " answered " + answer.responseCode);
                }
                return answer;
            }
        }
    }
}
