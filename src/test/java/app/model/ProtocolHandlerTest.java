/*
 * Sets up three hosts, a relay, a target and a node, and drives the app's ProtocolHandler through
 * a circuit-relay hole punch, covering both success and a refusal from the relay. The static
 * helpers build what the relay side needs. handler turns lambdas into a
 * net.p2p.core.ProtocolHandler, hop installs a hop handler that logs what it receives into a
 * shared list, and holePunch encodes a DCUtR message with observed addresses. The relayed target
 * is played inside the relay host's /noise handler. That handler runs the real noise responder
 * until transport keys exist and afterwards opens and seals frames itself. Each test closes every
 * host in finally.
 */
package app.model;

import static host.HostImplTest.host;
import static host.HostImplTest.loopback;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import app.sync.ConnectCommand;
import app.sync.HolePunchBuilder;
import circuit.pb.Circuit$HopMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import connection.ConnectionHandle;
import multiformats.Multiaddr;
import host.HostImpl;
import net.p2p.core.ConnectionOptions;
import net.p2p.core.ProtocolStream;
import noise.NoiseHandshakeTest;
import noise.NoiseSecureChannel;
import noise.protocol.Noise;
import autonat.ProtocolCallback;
import relay.HopMessageType;
import relay.Status;
import transport.NoiseTransport;
import util.ArrayUtils;

// The initiator's hop CONNECT reaches a test relay (no part of the app), which answers STATUS OK; on the
// relayed stream the initiator then runs noise with the target, whose part the relay's host plays with the
// target's keys and the project's responder, and whose sealed frames the target opens and seals itself. Inside
// the secured stream the target sends a DCUtR CONNECT and, on the node's reply, a SYNC; the node then dials the
// target directly.
public class ProtocolHandlerTest {

    /**
     * Adapts two lambdas into a handler: the handshake writes the protocol id first and only then
     * runs the given action, and each data buffer is passed straight through.
     */
    static net.p2p.core.ProtocolHandler handler(String id, java.util.function.BiConsumer<ProtocolStream, ByteBuffer> data,
                                                java.util.function.Consumer<ProtocolStream> handshake) {
        return new net.p2p.core.ProtocolHandler() {
            public String getProtocolId() {
                return id;
            }

            public void handshake(ProtocolStream stream) {
                stream.writeAsync(ArrayUtils.encodeProtocol(id));
                handshake.accept(stream);
            }

            public void handleData(ProtocolStream stream, ByteBuffer buffer) {
                data.accept(stream, buffer);
            }
        };
    }

    /** A relay whose hop handler records the CONNECT and answers STATUS with the given status. */
    static void hop(HostImpl relay, Status status, List<Object> seen) {
        relay.addProtocolHandler(handler("/libp2p/circuit/relay/0.2.0/hop", (stream, data) -> {
            try {
                // The whole backing array is parsed, so each buffer must hold one complete
                // HopMessage.
                Circuit$HopMessage connect = Circuit$HopMessage.parseFrom(data.array());
                // Type and peer id are appended in that order, and the success test compares the
                // list in exact order.
                seen.add(connect.getType());
                seen.add(connect.getPeer().getId());
                java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                CodedOutputStream out = CodedOutputStream.newInstance(bytes);
                // The reply is encoded by hand and parsed again rather than built: type STATUS,
                // the bytes below in field 4, and the chosen status in field 5.
                out.writeEnum(1, HopMessageType.STATUS.getNumber());
                // the limit of a relayed connection: 120 s, 128 KiB
                out.writeByteArray(4, new byte[]{8, 120, 16, (byte) 0x80, (byte) 0x80, 8});
                // status decides the outcome: OK lets the node go on to noise, and NO_RESERVATION
                // makes the second test's future fail with that name.
                out.writeEnum(5, status.getNumber());
                out.flush();
                stream.writeAsync(ArrayUtils.encodeMessage(Circuit$HopMessage.parseFrom(bytes.toByteArray())));
            } catch (Exception e) {
                // Wrapping the exception as unchecked lets it leave a BiConsumer, which cannot
                // throw checked exceptions.
                throw new IllegalStateException(e);
            }
        }, stream -> { }));
    }

    static byte[] holePunch(ConnectCommand type, Multiaddr... observed) {
        // Observed addresses are added in argument order, so the encoded bytes match only for the
        // same order; the success test relies on this when it compares the node's CONNECT.
        HolePunchBuilder builder = new HolePunchBuilder().setType(type);
        for (Multiaddr address : observed) {
            builder.addObsAddrs(ByteString.copyFrom(address.getBytes()));
        }
        return ArrayUtils.encodeMessage(builder.build());
    }

    @Test
    public void hopConnectThenNoiseThenSecuredDcutrReachesTheTargetDirectly() throws Exception {
        HostImpl relay = host();
        HostImpl target = host();
        HostImpl node = host();
        // A thread-safe list and a blocking queue are used because the handlers run on host
        // threads while the test thread reads the results.
        List<Object> seen = new CopyOnWriteArrayList<>();
        BlockingQueue<byte[]> secured = new LinkedBlockingQueue<>();
        try {
            target.listen(0);
            // The port is read after the target listens; the DCUtR CONNECT advertises it, and the
            // final check expects the direct connection on it.
            int port = loopback(target).getPort();
            hop(relay, Status.OK, seen);
            NoiseSecureChannel noise = new NoiseSecureChannel(target);
            // Null until noise has produced transport keys; handleData uses this to switch from
            // the handshake to sealed frames.
            AtomicReference<NoiseTransport> keys = new AtomicReference<>();
            relay.addProtocolHandler(new net.p2p.core.ProtocolHandler() {
                public String getProtocolId() {
                    return "/noise";
                }

                public void handshake(ProtocolStream stream) {
                    // Added after the hop entries, so the order in seen shows that the hop CONNECT
                    // came before noise.
                    seen.add("/noise");
                    // the target knows the node from the relay's STOP message
                    stream.setAttribute(node.getPeerId(), "PEER");
                    noise.handshake(stream);
                }

                void send(ProtocolStream stream, byte[] message) throws Exception {
                    // Each message is sealed with the captured sender key and framed, bypassing
                    // the stream's TRANSPORT attribute.
                    stream.writeAsync(Noise.toFrame(NoiseHandshakeTest.seal(keys.get().sender, message)));
                }

                public void handleData(ProtocolStream stream, ByteBuffer data) throws Exception {
                    // Until keys exist, every buffer goes to the noise responder.
                    if (keys.get() == null) {
                        noise.handleData(stream, data);
                        NoiseTransport transport = (NoiseTransport) stream.getAttribute("TRANSPORT");
                        // A non-null receiver in the transport the responder left behind is taken
                        // as the end of the handshake.
                        if (transport.receiver != null) {
                            // the target reads its sealed frames itself
                            keys.set(transport);
                            // After the keys are captured, the attribute is replaced by a new
                            // NoiseTransport on the same connection.
                            stream.setAttribute(new NoiseTransport(transport.connection, 2), "TRANSPORT");
                        }
                        // A handshake buffer carries no application data, so it is not queued.
                        return;
                    }
                    // Later buffers are opened with the captured receiver key and queued in the
                    // order they arrive.
                    byte[] message = NoiseHandshakeTest.open(keys.get().receiver, data.array());
                    secured.add(message);
                    // frames: the mux stream's id, the protocols, the node's CONNECT
                    if (secured.size() == 2) {
                        send(stream, ArrayUtils.encode("/multistream/1.0.0", "/libp2p/dcutr"));
                        send(stream, holePunch(ConnectCommand.CONNECT,
                                Multiaddr.parse("/ip4/127.0.0.1/udp/" + port + "/quic-v1/p2p/" + target.getPeerId()),
                                Multiaddr.parse("/dns4/localhost/udp/" + port + "/quic-v1/p2p/" + target.getPeerId())));
                    } else if (secured.size() == 3) {
                        send(stream, holePunch(ConnectCommand.SYNC));
                    }
                }
            });
            // The relay listens only after both handlers are added, so no stream can arrive before
            // /noise is registered.
            relay.listen(0);

            Multiaddr circuit = Multiaddr.parse(loopback(relay) + "/p2p-circuit/p2p/" + target.getPeerId());
            HolePunchInfo info = new HolePunchInfo(circuit, node);
            ConnectionHandle connection = node.connect(loopback(relay), new ConnectionOptions(10, false));
            // Raw future: the app's ProtocolHandler completes it with a ConnectionHandle on
            // success, or exceptionally when the hop fails.
            CompletableFuture future = new CompletableFuture<>();
            // The callback's own future is discarded; the outcome is read only from future.
            connection.openStream(new ProtocolHandler(info, node, future))
                    .whenComplete(new ProtocolCallback(new CompletableFuture<>(), 11));

            // the node hole-punches to the address its address manager selects (the loopback ip4 one is refused)
            ConnectionHandle direct = (ConnectionHandle) future.get(10, TimeUnit.SECONDS);
            // Only the peer id and the port are checked, because which host name the node dials is
            // up to its address manager.
            assertEquals(target.getPeerId(), direct.getPeerId());
            assertEquals(port, direct.getRemoteAddress().getPort());
            // The exact list shows that the relay saw a single CONNECT for the target and that
            // noise began after it.
            assertEquals(List.of(HopMessageType.CONNECT, ByteString.copyFrom(target.getPeerId().bytes), "/noise"), seen);
            // the noise handshake ended (the node checked the target's identity); the mux stream selected DCUtR
            secured.poll();
            assertArrayEquals(ArrayUtils.encode("/multistream/1.0.0", "/libp2p/dcutr"), secured.poll());
            // The node's CONNECT must carry exactly the circuit address as its only observed
            // address.
            assertArrayEquals(holePunch(ConnectCommand.CONNECT, circuit), secured.poll());
        } finally {
            node.close();
            target.close();
            relay.close();
        }
    }

    @Test
    public void aRelayWithoutReservationFailsTheHolePunch() throws Exception {
        HostImpl relay = host();
        HostImpl node = host();
        try {
            // The relay refuses here, so no /noise handler is needed and the node never gets past
            // the hop stage.
            hop(relay, Status.NO_RESERVATION, new CopyOnWriteArrayList<>());
            relay.listen(0);
            // The node's own id stands as the target, since the relay forwards nothing in this
            // test.
            Multiaddr circuit = Multiaddr.parse(loopback(relay) + "/p2p-circuit/p2p/" + node.getPeerId());
            ConnectionHandle connection = node.connect(loopback(relay), new ConnectionOptions(10, false));
            CompletableFuture future = new CompletableFuture<>();
            connection.openStream(new ProtocolHandler(new HolePunchInfo(circuit, node), node, future))
                    .whenComplete(new ProtocolCallback(new CompletableFuture<>(), 11));
            ExecutionException e = assertThrows(ExecutionException.class, () -> future.get(10, TimeUnit.SECONDS));
            // The cause's message is the status enum's name, which is how a non-OK hop status
            // reaches the caller.
            assertEquals("NO_RESERVATION", e.getCause().getMessage());
        } finally {
            node.close();
            relay.close();
        }
    }
}
