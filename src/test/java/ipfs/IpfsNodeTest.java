/*
 * Checks the IpfsNode singleton: getInstance returns the same object and the node listens on a
 * loopback QUIC address carrying its peer id. It registers exactly four protocols and accepts a
 * dial from another host. After its host is closed and INSTANCE cleared, a new instance comes up
 * with the same peer id on a freshly bound port, so the identity is not regenerated between
 * starts.
 */
package ipfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import connection.ConnectionHandle;
import multiformats.Multiaddr;
import host.HostImpl;
import host.HostImplTest;
import net.p2p.core.ConnectionOptions;

@RunWith(RobolectricTestRunner.class)
public class IpfsNodeTest {

    @Test
    public void startsListeningAndKeepsItsIdentity() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        IpfsNode node = IpfsNode.getInstance(context);
        assertSame(node, IpfsNode.getInstance(context));
        // The test relies on the loopback address being first in the node's list.
        Multiaddr loopback = node.server.listenAddresses().get(0);
        assertEquals("/ip4/127.0.0.1/udp/" + node.server.socket.getLocalPort() + "/quic-v1/p2p/"
                + node.host.getPeerId(), loopback.toString());
        // Set equality requires exactly these four protocols, in any order.
        assertEquals(Set.of("/ipfs/id/1.0.0", "/ipfs/id/push/1.0.0", "/ipfs/bitswap/1.2.0", "/noise"),
                node.host.getStreams());

        // another node dials the address the node lists
        HostImpl dialer = HostImplTest.host();
        ConnectionHandle handle = dialer.connect(loopback, new ConnectionOptions(5, false));
        assertEquals(node.host.getPeerId(), handle.getPeerId());
        dialer.close();

        // the next start has the same identity
        node.host.close();
        IpfsNode.INSTANCE = null;
        IpfsNode again = IpfsNode.getInstance(context);
        assertNotSame(node, again);
        assertEquals(node.host.getPeerId(), again.host.getPeerId());
        // The new instance has bound a real port, even though its identity is unchanged.
        assertTrue(again.server.socket.getLocalPort() > 0);
        again.host.close();
    }
}
