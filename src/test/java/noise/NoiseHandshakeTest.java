/*
 * Tests the Noise handshake in two ways. The first runs through a live IpfsNode answering a
 * handshake on a loopback connection. The second runs directly between two NoiseHandshake objects,
 * showing that each side refuses a peer whose identity key does not give the expected peer id. The
 * helpers seal and open run the resulting cipher states with no associated data. Success is judged
 * by sealing with one side's cipher and opening with the other's.
 */
package noise;

import static host.HostImplTest.host;
import static host.HostImplTest.loopback;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static threads.server.MainActivityTest.waitFor;

import androidx.test.core.app.ApplicationProvider;

import com.google.crypto.tink.subtle.Ed25519Sign;

import java.nio.charset.StandardCharsets;

import javax.crypto.BadPaddingException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import connection.ConnectionHandle;
import host.DialResult;
import host.HostImpl;
import ipfs.IpfsNode;
import net.p2p.core.ConnectionOptions;
import net.p2p.core.ProtocolHandler;
import net.p2p.core.ProtocolStream;
import net.p2p.core.StreamListener;
import transport.NoiseTransport;

import app.model.CipherPair;
import app.model.HandshakeResult;
import crypto.dh.KeyMaterial;
import crypto.keys.KeyEncoding;
import multiformats.PeerId;
import identity.IdentityKeys;
import noise.protocol.Noise;
import noise.protocol.CipherState;
import publickeys.Ed25519Key;

@RunWith(RobolectricTestRunner.class)
public class NoiseHandshakeTest {

    /**
     * Each call makes a fresh Ed25519 identity pair, plus separate key material from
     * KeyMaterial.generate.
     */
    static IdentityKeys keys() throws Exception {
        Ed25519Sign.KeyPair pair = Ed25519Sign.KeyPair.newKeyPair();
        return new IdentityKeys(pair.getPublicKey(), pair.getPrivateKey(), KeyMaterial.generate());
    }

    /**
     * The peer id follows from the Ed25519 public key alone.
     */
    static PeerId peerId(IdentityKeys keys) throws Exception {
        return KeyEncoding.peerIdFor(new Ed25519Key(keys.publicKey));
    }

    /**
     * The output leaves room for a 16-byte authentication tag after the ciphertext, so 5 bytes of
     * text seal to 21.
     */
    public static byte[] seal(CipherState cipher, byte[] plaintext) throws Exception {
        byte[] out = new byte[plaintext.length + 16];
        cipher.encryptWithAd(null, plaintext, 0, out, 0, plaintext.length);
        return out;
    }

    /**
     * decryptWithAd returns the plaintext length, and the copy trims off the tag space, so 21
     * sealed bytes open to 5.
     */
    public static byte[] open(CipherState cipher, byte[] ciphertext) throws Exception {
        byte[] out = new byte[ciphertext.length];
        int length = cipher.decryptWithAd(null, ciphertext, 0, out, ciphertext.length);
        return java.util.Arrays.copyOf(out, length);
    }

    // The node (IpfsNode) dials a second host on 127.0.0.1; that host opens a stream on the same
    // connection, selects "/noise" and drives the initiator as app/model/ProtocolHandler does: message 1
    // with an empty payload on the echo, then each reply through processHandshake. The node's own
    // NoiseSecureChannel answers, with the peer id its dial checked; the initiator expects the node's
    // peer id, so it finishes only when the payload's identity key gives that id.
    @Test
    public void nodeAnswersNoiseOnAConnectionItDialed() throws Exception {
        // The node is a process-wide singleton; the finally block clears it so later tests build a
        // fresh node.
        IpfsNode node = IpfsNode.getInstance(ApplicationProvider.getApplicationContext());
        NoiseSecureChannel channel = (NoiseSecureChannel) node.host.protocols.get("/noise");
        BlockingQueue<ProtocolStream> accepted = new LinkedBlockingQueue<>();
        // Wraps the node's channel under the same protocol id and records each accepted stream
        // before delegating, so the test can later read the responder's transport.
        node.host.addProtocolHandler(new ProtocolHandler() {
            public String getProtocolId() {
                return channel.getProtocolId();
            }

            public void handshake(ProtocolStream stream) {
                accepted.add(stream);
                channel.handshake(stream);
            }

            public void handleData(ProtocolStream stream, ByteBuffer data) throws Exception {
                channel.handleData(stream, data);
            }
        });
        HostImpl peer = host();
        peer.listen(0);
        CompletableFuture<CipherPair> split = new CompletableFuture<>();
        // Uses role 1, as the second test does for the initiator; it expects the node's peer id
        // and signs with the peer's keys.
        NoiseHandshake initiator = Noise.createHandshake(node.host.getPeerId(), peer.keys, 1);
        try {
            node.host.connect(loopback(peer), new ConnectionOptions(5, false));
            // The dial can complete before the peer lists its inbound connection, so the test
            // polls for it.
            waitFor(() -> !peer.connections.isEmpty());
            ConnectionHandle inbound = peer.connections.iterator().next();
            ProtocolStream stream = inbound.openStream(new StreamListener() {
                public void onRequest(ProtocolStream s, String protocol) throws Exception {
                    if (protocol.equals("/noise")) {
                        // The transport attribute is set before message 1 is written.
                        s.setAttribute(new NoiseTransport(((DialResult) s).connection, 1), "TRANSPORT");
                        s.writeAsync(Noise.toFrame(Noise.writeMessage(initiator.handshakeState, new byte[0])));
                    }
                }

                public void onData(ProtocolStream s, ByteBuffer data) throws Exception {
                    // Each step may yield a message to send on, final keys, or both.
                    HandshakeResult step = initiator.processHandshake(data.array());
                    if (step.message != null) {
                        s.writeAsync(Noise.toFrame((byte[]) step.message));
                    }
                    if (step.keys != null) {
                        split.complete((CipherPair) step.keys);
                    }
                }

                public void onError(ProtocolStream s, Throwable throwable) {
                    split.completeExceptionally(throwable);
                }

                public void onClose() {
                }
            }).get(10, TimeUnit.SECONDS);
            // Sends the multistream header and the "/noise" proposal in one write; onRequest fires
            // once the node agrees.
            stream.writeAsync(util.ArrayUtils.encode("/multistream/1.0.0", "/noise"));

            // Keys arrive only after the initiator accepts the node's identity; the 10-second
            // waits fail the test instead of letting it hang.
            CipherPair dialerCiphers = split.get(10, TimeUnit.SECONDS);
            ProtocolStream responder = accepted.poll(10, TimeUnit.SECONDS);
            // The responder sets its sender cipher after handling the last handshake message,
            // which can lag behind the initiator's keys.
            waitFor(() -> responder.getAttribute("TRANSPORT") instanceof NoiseTransport
                    && ((NoiseTransport) responder.getAttribute("TRANSPORT")).sender != null);
            NoiseTransport transport = (NoiseTransport) responder.getAttribute("TRANSPORT");
            assertNotNull(transport.sender);
            byte[] hello = "hello".getBytes(StandardCharsets.UTF_8);
            // The dialer's first cipher seals what the node's receiver opens, and the node's
            // sender seals what the dialer's second cipher opens, so both directions share keys.
            assertArrayEquals(hello, open(transport.receiver, seal((CipherState) dialerCiphers.first, hello)));
            assertArrayEquals(hello, open((CipherState) dialerCiphers.second, seal(transport.sender, hello)));
            // a changed byte fails the tag
            byte[] sealed = seal((CipherState) dialerCiphers.first, hello);
            sealed[0] ^= 1;
            // javax.crypto reports the failed authentication as AEADBadTagException, which is a
            // BadPaddingException.
            assertThrows(BadPaddingException.class, () -> open(transport.receiver, sealed));
        } finally {
            peer.close();
            node.host.close();
            IpfsNode.INSTANCE = null;
        }
    }

    @Test
    public void aPeerSigningWithAnotherIdentityIsRefused() throws Exception {
        // Three messages run with no network: message 1 from the initiator, the responder's reply,
        // then the initiator's third message.
        IdentityKeys dialer = keys();
        IdentityKeys listener = keys();
        // the responder expects some other peer
        NoiseHandshake responder = Noise.createHandshake(peerId(keys()), listener, 2);
        NoiseHandshake initiator = Noise.createHandshake(peerId(listener), dialer, 1);
        HandshakeResult second = responder.processHandshake(Noise.writeMessage(initiator.handshakeState, new byte[0]));
        HandshakeResult third = initiator.processHandshake((byte[]) second.message);
        // The responder checks the initiator's identity only when it processes the third message,
        // and it reports a mismatch with exactly this message.
        Exception e = assertThrows(Exception.class, () -> responder.processHandshake((byte[]) third.message));
        assertEquals("InvalidRemotePubKey", e.getMessage());

        // the initiator likewise checks the responder's id
        NoiseHandshake wrongDial = Noise.createHandshake(peerId(keys()), dialer, 1);
        NoiseHandshake honest = Noise.createHandshake(peerId(dialer), listener, 2);
        HandshakeResult reply = honest.processHandshake(Noise.writeMessage(wrongDial.handshakeState, new byte[0]));
        // The initiator checks the responder's identity when it processes the reply, so this
        // failure comes one message earlier.
        assertThrows(Exception.class, () -> wrongDial.processHandshake((byte[]) reply.message));
    }
}
