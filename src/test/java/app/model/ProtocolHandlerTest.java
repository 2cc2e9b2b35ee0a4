package app.model;

import static host.HostImplTest.host;
import static host.HostImplTest.loopback;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import app.sync.ConnectCommand;
import app.sync.HolePunchMessage;
import circuit.pb.Circuit$HopMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import elnedor.Multiaddr;
import host.HostImpl;
import net.p2p.core.ConnectionOptions;
import net.p2p.core.ProtocolStream;
import pelnotia.ProtocolCallback;
import relay.HopMessageType;
import relay.Status;
import util.ArrayUtils;

// B7: the initiator's hop CONNECT reaches a test relay (no part of the app), which answers STATUS OK; the
// initiator then selects DCUtR and the relay, standing in for the target behind the circuit, sends CONNECT with
// the target's observed address.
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
    public void hopConnectThenDcutrConnectRefusesLoopbackAddresses() throws Exception {
        HostImpl relay = host();
        HostImpl target = host();
        HostImpl node = host();
        List<Object> seen = new CopyOnWriteArrayList<>();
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
                    out.writeEnum(5, Status.OK.getNumber());
                    out.flush();
                    Circuit$HopMessage ok = Circuit$HopMessage.parseFrom(bytes.toByteArray());
                    stream.writeAsync(ArrayUtils.encodeMessage(ok));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }, stream -> { }));
            relay.addProtocolHandler(handler("/libp2p/dcutr", (stream, data) -> { }, stream -> {
                seen.add("/libp2p/dcutr");
                stream.writeAsync(ArrayUtils.encodeMessage(new HolePunchMessage()
                        .setType(ConnectCommand.CONNECT).addObsAddrs(ByteString.copyFrom(direct.getBytes())).build()));
            }));
            relay.listen(0);

            Multiaddr circuit = Multiaddr.parse(loopback(relay) + "/p2p-circuit/p2p/" + target.getPeerId());
            CompletableFuture future = new CompletableFuture<>();
            HolePunchInfo info = new HolePunchInfo(circuit, node);
            node.connect(loopback(relay), new ConnectionOptions(10, false))
                    .openStream(new ProtocolHandler(info, node, future))
                    .whenComplete(new ProtocolCallback(future, 11));

            // Only public addresses are punched: the loopback address the CONNECT observes is refused.
            ExecutionException e = assertThrows(ExecutionException.class, () -> future.get(10, TimeUnit.SECONDS));
            assertEquals("Empty Observed Multiaddrs", e.getCause().getMessage());
            assertEquals(List.of(HopMessageType.CONNECT, ByteString.copyFrom(target.getPeerId().bytes), "/libp2p/dcutr"), seen);
        } finally {
            node.close();
            target.close();
            relay.close();
        }
    }
}
