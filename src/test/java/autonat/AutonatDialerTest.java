package autonat;

import static host.HostImplTest.loopback;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import multiformats.Multiaddr;
import enums.MessageType;
import enums.ResponseStatus;
import host.HostImpl;
import host.HostImplTest;
import net.p2p.core.ConnectionOptions;
import net.p2p.core.ProtocolHandler;
import net.p2p.core.ProtocolStream;
import autonat.pb.Autonat$Message;
import util.ArrayUtils;

// An AutoNAT peer written here answers each dial request with the given status and the first address asked.
public class AutonatDialerTest {
    static final Set<Autonat$Message> requests = new HashSet<>();

    static HostImpl host() throws Exception {
        HostImpl host = HostImplTest.host();
        host.listen(0);
        return host;
    }

    static HostImpl autonat(ResponseStatus status) throws Exception {
        HostImpl peer = host();
        peer.addProtocolHandler(new ProtocolHandler() {
            public String getProtocolId() {
                return "/libp2p/autonat/1.0.0";
            }

            public void handshake(ProtocolStream stream) {
                stream.writeAsync(ArrayUtils.encodeProtocol(getProtocolId()));
            }

            public void handleData(ProtocolStream stream, ByteBuffer data) throws Exception {
                Autonat$Message request = Autonat$Message.parseFrom(data.array());
                requests.add(request);
                ByteString addr = request.getDial().getPeer().getAddrs(0);
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                CodedOutputStream out = CodedOutputStream.newInstance(response);
                out.writeEnum(1, status.getNumber());
                out.writeString(2, status.name());
                out.writeBytes(3, addr);
                out.flush();
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                out = CodedOutputStream.newInstance(reply);
                out.writeEnum(1, MessageType.DIAL_RESPONSE.getNumber());
                out.writeByteArray(3, response.toByteArray());
                out.flush();
                stream.writeAsync(ArrayUtils.encodeMessage(Autonat$Message.parseFrom(reply.toByteArray())));
            }
        });
        return peer;
    }

    @Test
    public void peerDialsBackAndTheRunEnds() throws Exception {
        requests.clear();
        HostImpl peer = autonat(ResponseStatus.OK);
        HostImpl node = host();
        try {
            HashSet results = new HashSet();
            DialState state = new DialState();
            AutonatDialer.dialAll(node, results, state, new HashSet<>(Set.of(loopback(peer))));
            assertTrue(state.done.get());
            assertEquals(1, results.size());
            Multiaddr reached = (Multiaddr) results.iterator().next();
            assertTrue(node.getListenAddresses().contains(reached));
            Autonat$Message request = requests.iterator().next();
            assertEquals(MessageType.DIAL, request.getType());
            assertEquals(ByteString.copyFrom(node.getPeerId().bytes), request.getDial().getPeer().getId());
            assertEquals(node.getListenAddresses().size(), request.getDial().getPeer().getAddrsCount());
        } finally {
            node.close();
            peer.close();
        }
    }

    @Test
    public void refusedDialBackFails() throws Exception {
        HostImpl peer = autonat(ResponseStatus.E_DIAL_ERROR);
        HostImpl node = host();
        try {
            Multiaddr address = loopback(peer);
            DialTarget target = new DialTarget(node.connect(address, new ConnectionOptions(5, false)), address);
            ExecutionException e = assertThrows(ExecutionException.class, () -> AutonatDialer
                    .dialBack(target, node.getPeerId(), new HashSet<>(node.getListenAddresses())).get(10, TimeUnit.SECONDS));
            assertTrue(e.getMessage(), e.getMessage().contains("E_DIAL_ERROR E_DIAL_ERROR"));
        } finally {
            node.close();
            peer.close();
        }
    }
}
