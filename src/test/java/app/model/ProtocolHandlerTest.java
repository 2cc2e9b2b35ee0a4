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
import autonat.ProtocolCallback;
import relay.HopMessageType;
import relay.Status;
import transport.NoiseTransport;
import util.ArrayUtils;

// The initiator's hop CONNECT reaches a test relay (no part of the app), which answers STATUS OK; on the
// relayed stream the initiator then runs noise with the target, whose part the relay's host plays with the
// target's keys and the project's responder, and selects DCUtR inside the secured stream. The DCUtR CONNECT the
// target would send is then given on a stream of its own.
public class ProtocolHandlerTest {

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

    @Test
    public void hopConnectThenNoiseThenDcutrConnectRefusesLoopbackAddresses() throws Exception {
        HostImpl relay = host();
        HostImpl target = host();
        HostImpl node = host();
        List<Object> seen = new CopyOnWriteArrayList<>();
        BlockingQueue<byte[]> secured = new LinkedBlockingQueue<>();
        try {
            target.listen(0);
            Multiaddr direct = loopback(target);
            relay.addProtocolHandler(handler("/libp2p/circuit/relay/0.2.0/hop", (stream, data) -> {
                try {
                    Circuit$HopMessage connect = Circuit$HopMessage.parseFrom(data.array());
                    seen.add(connect.getType());
                    seen.add(connect.getPeer().getId());
                    java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
                    CodedOutputStream out = CodedOutputStream.newInstance(bytes);
                    out.writeEnum(1, HopMessageType.STATUS.getNumber());
                    // the limit of a relayed connection: 120 s, 128 KiB
                    out.writeByteArray(4, new byte[]{8, 120, 16, (byte) 0x80, (byte) 0x80, 8});
                    out.writeEnum(5, Status.OK.getNumber());
                    out.flush();
                    Circuit$HopMessage ok = Circuit$HopMessage.parseFrom(bytes.toByteArray());
                    stream.writeAsync(ArrayUtils.encodeMessage(ok));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }, stream -> { }));
            NoiseSecureChannel noise = new NoiseSecureChannel(target);
            relay.addProtocolHandler(new net.p2p.core.ProtocolHandler() {
                public String getProtocolId() {
                    return "/noise";
                }

                public void handshake(ProtocolStream stream) {
                    seen.add("/noise");
                    // the target knows the node from the relay's STOP message
                    stream.setAttribute(node.getPeerId(), "PEER");
                    noise.handshake(stream);
                }

                public void handleData(ProtocolStream stream, ByteBuffer data) throws Exception {
                    NoiseTransport transport = (NoiseTransport) stream.getAttribute("TRANSPORT");
                    if (transport.receiver == null) {
                        noise.handleData(stream, data);
                        return;
                    }
                    secured.add(NoiseHandshakeTest.open(transport.receiver, data.array()));
                }
            });
            relay.addProtocolHandler(handler("/libp2p/dcutr", (stream, data) -> { }, stream -> {
                seen.add("/libp2p/dcutr");
                stream.writeAsync(ArrayUtils.encodeMessage(new HolePunchBuilder()
                        .setType(ConnectCommand.CONNECT).addObsAddrs(ByteString.copyFrom(direct.getBytes())).build()));
            }));
            relay.listen(0);

            Multiaddr circuit = Multiaddr.parse(loopback(relay) + "/p2p-circuit/p2p/" + target.getPeerId());
            HolePunchInfo info = new HolePunchInfo(circuit, node);
            ConnectionHandle connection = node.connect(loopback(relay), new ConnectionOptions(10, false));
            connection.openStream(new ProtocolHandler(info, node, new CompletableFuture<>()))
                    .whenComplete(new ProtocolCallback(new CompletableFuture<>(), 11));

            // the noise handshake ends (the node checked the target's identity), a mux stream opens and selects DCUtR
            secured.poll(10, TimeUnit.SECONDS);
            assertArrayEquals(ArrayUtils.encode("/multistream/1.0.0", "/libp2p/dcutr"), secured.poll(10, TimeUnit.SECONDS));
            assertEquals(List.of(HopMessageType.CONNECT, ByteString.copyFrom(target.getPeerId().bytes), "/noise"), seen);

            // Only public addresses are punched: the loopback address the CONNECT observes is refused.
            CompletableFuture future = new CompletableFuture<>();
            ProtocolStream dcutr = (ProtocolStream) connection.openStream(new ProtocolHandler(info, node, future)).get(10, TimeUnit.SECONDS);
            dcutr.writeAsync(ArrayUtils.encode("/multistream/1.0.0", "/libp2p/dcutr"));
            ExecutionException e = assertThrows(ExecutionException.class, () -> future.get(10, TimeUnit.SECONDS));
            assertEquals("Empty Observed Multiaddrs", e.getCause().getMessage());
        } finally {
            node.close();
            target.close();
            relay.close();
        }
    }
}
