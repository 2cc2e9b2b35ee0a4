package app.core.identify;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import connection.ConnectionHandle;
import elnedor.Multiaddr;
import host.HostImpl;
import identify.pb.IdentifyOuterClass$Identify;
import net.p2p.core.ConnectionOptions;
import net.p2p.core.PeerInfo;
import net.p2p.core.ProtocolStream;
import net.p2p.core.StreamListener;
import pelnotia.ProtocolCallback;
import util.ArrayUtils;

// Two nodes in this JVM over QUIC on 127.0.0.1, each with the node's identify handlers.
public class IdentifyProtocolHandlerTest {

    static HostImpl node() throws Exception {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        HostImpl host = new HostImpl(key);
        host.addProtocolHandler(new IdentifyProtocolHandler(host, 0));
        host.addProtocolHandler(new IdentifyProtocolHandler(host, 1));
        host.listen(0);
        return host;
    }

    static Multiaddr loopback(HostImpl host) {
        return host.getListenAddresses().stream()
                .filter(a -> a.toString().startsWith("/ip4/127.0.0.1/")).findFirst().get();
    }

    // asks the node at the other end of a connection to identify itself
    static PeerInfo identify(HostImpl from, HostImpl to) throws Exception {
        ConnectionHandle handle = from.connect(loopback(to), new ConnectionOptions(5, false));
        BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        ProtocolStream stream = handle.openStream(new StreamListener() {
            public void onRequest(ProtocolStream stream, String protocol) {
                received.add(protocol);
            }

            public void onData(ProtocolStream stream, ByteBuffer data) {
                received.add(data.array());
            }

            public void onError(ProtocolStream stream, Throwable throwable) {
                received.add(throwable);
            }

            public void onClose() {
            }
        }).get(10, TimeUnit.SECONDS);
        new ProtocolCallback(new CompletableFuture<>(), 9).accept(stream, null);
        assertEquals("/multistream/1.0.0", received.poll(10, TimeUnit.SECONDS));
        assertEquals("/ipfs/id/1.0.0", received.poll(10, TimeUnit.SECONDS));
        byte[] message = (byte[]) received.poll(10, TimeUnit.SECONDS);
        IdentifyOuterClass$Identify identify = IdentifyOuterClass$Identify.parseFrom(message);
        assertEquals(to.getPublicKey().toByteString(), identify.getPublicKey());
        return ArrayUtils.applyIdentify(handle.getPeerId(), identify);
    }

    @Test
    public void eachNodeLearnsTheOther() throws Exception {
        HostImpl a = node();
        HostImpl b = node();
        try {
            for (HostImpl[] pair : new HostImpl[][]{{a, b}, {b, a}}) {
                PeerInfo info = identify(pair[0], pair[1]);
                assertEquals(pair[1].getPeerId(), info.peerId);
                assertEquals("lite/0.9.0/", info.agentName);
                assertEquals("ipfs/0.1.0", info.protocolVersion);
                assertEquals(pair[1].getListenAddresses(), info.addresses);
                assertEquals(Set.of("/ipfs/id/1.0.0", "/ipfs/id/push/1.0.0"), Set.copyOf(info.protocols));
                assertEquals("/ip4/127.0.0.1", info.observedAddress.toString().substring(0, 14));
            }
        } finally {
            a.close();
            b.close();
        }
    }
}
