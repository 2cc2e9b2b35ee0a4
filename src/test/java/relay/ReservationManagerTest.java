/*
 * Runs ReservationManager against a relay host that answers the circuit relay hop protocol with a
 * fixed, hand-encoded status reply. One test checks that an accepted reservation yields the relay
 * and circuit addresses and the limits and expiry from the reply, and that it stores the relay
 * address. The other checks that a refusal fails the future with the status name.
 */
package relay;

import static host.HostImplTest.host;
import static host.HostImplTest.loopback;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;
import app.bitswap.MultiaddrStore;

import circuit.pb.Circuit$HopMessage;
import com.google.protobuf.CodedOutputStream;
import multiformats.Multiaddr;
import host.HostImpl;
import net.p2p.core.ProtocolHandler;
import net.p2p.core.ProtocolStream;
import net.p2p.core.Reservation;
import threads.lite.swarmstore.SwarmDatabase;
import util.ArrayUtils;

// A relay written here (the relay side is no part of the app) answers RESERVE with the given status.
@RunWith(RobolectricTestRunner.class)
public class ReservationManagerTest {

    /**
     * The status goes verbatim into the reply's status field; the tests use 100 for an accepted
     * reservation and 200 for a refused one.
     */
    static HostImpl relay(int status) throws Exception {
        HostImpl relay = host();
        relay.addProtocolHandler(new ProtocolHandler() {
            public String getProtocolId() {
                return "/libp2p/circuit/relay/0.2.0/hop";
            }

            // RESERVE (type 0) is an empty message in the circuit messages' proto3 form, a frame the node's
            // frame reader refuses (and resets the stream); so the relay answers in the write that selects
            // the hop protocol, before the request comes.
            public void handshake(ProtocolStream stream) {
                try {
                    // HopMessage{type STATUS, reservation{expire 3600}, limit{duration 120, data 1 MiB}, status}
                    ByteArrayOutputStream reply = new ByteArrayOutputStream();
                    CodedOutputStream out = CodedOutputStream.newInstance(reply);
                    out.writeEnum(1, HopMessageType.STATUS.getNumber());
                    // Field 3 with wire type 2 is length-delimited, so the nested message's byte
                    // length must precede it; field 1 holding 3600 takes a tag byte plus two
                    // varint bytes, 3 in all.
                    out.writeTag(3, 2);
                    out.writeUInt32NoTag(CodedOutputStream.computeUInt64Size(1, 3600));
                    out.writeUInt64(1, 3600);
                    out.writeTag(4, 2);
                    // The limit holds 120 (tag plus one byte, 2 bytes) and 1 << 20 = 1048576 (tag
                    // plus three varint bytes, 4 bytes), so its length is 6.
                    out.writeUInt32NoTag(CodedOutputStream.computeUInt32Size(1, 120)
                            + CodedOutputStream.computeUInt64Size(2, 1 << 20));
                    out.writeUInt32(1, 120);
                    out.writeUInt64(2, 1 << 20);
                    out.writeEnum(5, status);
                    // Flushing moves the buffered bytes into reply before reply is read.
                    out.flush();
                    ByteArrayOutputStream write = new ByteArrayOutputStream();
                    // The protocol confirmation and the length-prefixed message travel in one
                    // write, so the reply is on the stream as soon as the hop protocol is
                    // selected.
                    write.writeBytes(ArrayUtils.encodeProtocol(getProtocolId()));
                    // Parsing the raw bytes into a HopMessage lets encodeMessage frame it like any
                    // other message.
                    write.writeBytes(ArrayUtils.encodeMessage(Circuit$HopMessage.parseFrom(reply.toByteArray())));
                    stream.writeAsync(write.toByteArray());
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }

            // The request is ignored because the reply has already been sent.
            public void handleData(ProtocolStream stream, ByteBuffer data) {
            }
        });
        // Port 0 picks a free port.
        relay.listen(0);
        return relay;
    }

    @Test
    public void reservationGivesTheCircuitAddress() throws Exception {
        HostImpl relay = relay(100);
        HostImpl node = host();
        SwarmDatabase db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(),
                SwarmDatabase.class).allowMainThreadQueries().build();
        // The test expects the reservation to record the relay address in this store, and checks
        // it at the end.
        node.store = new MultiaddrStore(db);
        try {
            Multiaddr address = loopback(relay);
            Reservation reservation = new ReservationManager(node).reserve(address).get(10, TimeUnit.SECONDS);
            assertEquals(address, reservation.relayAddress);
            // The circuit address is the relay address, then /p2p-circuit, then the node's own
            // peer id.
            assertEquals(address + "/p2p-circuit/p2p/" + node.getPeerId(), reservation.localAddress.toString());
            assertEquals(120, reservation.limit.duration);
            assertEquals(1 << 20, reservation.limit.data);
            // The expire value is read as seconds since the epoch, so 3600 s becomes a Date of
            // 3,600,000 ms.
            assertEquals(3600_000L, reservation.expiry.getTime());
            assertEquals(java.util.List.of(address), node.store.listMultiaddrs());
        } finally {
            db.close();
            node.close();
            relay.close();
        }
    }

    @Test
    public void refusedReservationFails() throws Exception {
        HostImpl relay = relay(200);
        HostImpl node = host();
        try {
            ExecutionException e = org.junit.Assert.assertThrows(ExecutionException.class,
                    () -> new ReservationManager(node).reserve(loopback(relay)).get(10, TimeUnit.SECONDS));
            // The message is passed along so that a failure shows what the exception said.
            assertTrue(e.getMessage(), e.getMessage().contains("RESERVATION_REFUSED"));
        } finally {
            node.close();
            relay.close();
        }
    }
}
