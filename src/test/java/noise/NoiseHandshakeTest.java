package noise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.crypto.tink.subtle.Ed25519Sign;

import java.nio.charset.StandardCharsets;

import javax.crypto.BadPaddingException;

import org.junit.Test;

import app.model.CipherPair;
import app.model.HandshakeResult;
import crypto.dh.KeyMaterial;
import crypto.keys.KeyEncoding;
import elnedor.PeerId;
import identity.IdentityKeys;
import noise.protocol.ArrayUtils;
import noise.protocol.CipherState;
import publickeys.Ed25519Key;

public class NoiseHandshakeTest {

    static IdentityKeys keys() throws Exception {
        Ed25519Sign.KeyPair pair = Ed25519Sign.KeyPair.newKeyPair();
        return new IdentityKeys(pair.getPublicKey(), pair.getPrivateKey(), KeyMaterial.generate());
    }

    static PeerId peerId(IdentityKeys keys) throws Exception {
        return KeyEncoding.peerIdFor(new Ed25519Key(keys.publicKey));
    }

    static byte[] seal(CipherState cipher, byte[] plaintext) throws Exception {
        byte[] out = new byte[plaintext.length + 16];
        cipher.encryptWithAd(null, plaintext, 0, out, 0, plaintext.length);
        return out;
    }

    static byte[] open(CipherState cipher, byte[] ciphertext) throws Exception {
        byte[] out = new byte[ciphertext.length];
        int length = cipher.decryptWithAd(null, ciphertext, 0, out, ciphertext.length);
        return java.util.Arrays.copyOf(out, length);
    }

    // the initiator as app/model/ProtocolHandler drives it: message 1 with an empty payload, then
    // each reply through processHandshake
    @Test
    public void responderAndInitiatorSplitIntoMatchingTransportCiphers() throws Exception {
        IdentityKeys dialer = keys();
        IdentityKeys listener = keys();
        NoiseHandshake initiator = ArrayUtils.createHandshake(peerId(listener), dialer, 1);
        NoiseHandshake responder = ArrayUtils.createHandshake(peerId(dialer), listener, 2);

        byte[] first = ArrayUtils.writeMessage(initiator.handshakeState, new byte[0]);
        assertEquals(32, first.length);
        HandshakeResult second = responder.processHandshake(first);
        assertNull(second.keys);
        HandshakeResult third = initiator.processHandshake((byte[]) second.message);
        HandshakeResult last = responder.processHandshake((byte[]) third.message);
        assertNull(last.message);

        CipherPair dialerCiphers = (CipherPair) third.keys;
        CipherPair listenerCiphers = (CipherPair) last.keys;
        assertNotNull(dialerCiphers);
        assertNotNull(listenerCiphers);
        byte[] hello = "hello".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(hello, open((CipherState) listenerCiphers.second, seal((CipherState) dialerCiphers.first, hello)));
        assertArrayEquals(hello, open((CipherState) dialerCiphers.second, seal((CipherState) listenerCiphers.first, hello)));
        // a changed byte fails the tag
        byte[] sealed = seal((CipherState) dialerCiphers.first, hello);
        sealed[0] ^= 1;
        assertThrows(BadPaddingException.class, () -> open((CipherState) listenerCiphers.second, sealed));
    }

    @Test
    public void aPeerSigningWithAnotherIdentityIsRefused() throws Exception {
        IdentityKeys dialer = keys();
        IdentityKeys listener = keys();
        // the responder expects some other peer
        NoiseHandshake responder = ArrayUtils.createHandshake(peerId(keys()), listener, 2);
        NoiseHandshake initiator = ArrayUtils.createHandshake(peerId(listener), dialer, 1);
        HandshakeResult second = responder.processHandshake(ArrayUtils.writeMessage(initiator.handshakeState, new byte[0]));
        HandshakeResult third = initiator.processHandshake((byte[]) second.message);
        Exception e = assertThrows(Exception.class, () -> responder.processHandshake((byte[]) third.message));
        assertEquals("InvalidRemotePubKey", e.getMessage());

        // the initiator likewise checks the responder's id
        NoiseHandshake wrongDial = ArrayUtils.createHandshake(peerId(keys()), dialer, 1);
        NoiseHandshake honest = ArrayUtils.createHandshake(peerId(dialer), listener, 2);
        HandshakeResult reply = honest.processHandshake(ArrayUtils.writeMessage(wrongDial.handshakeState, new byte[0]));
        assertThrows(Exception.class, () -> wrongDial.processHandshake((byte[]) reply.message));
    }
}
