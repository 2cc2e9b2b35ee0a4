/*
 * Tests PeerTrustManager against certificates built by Credentials.create from a random Ed25519
 * seed. A certificate signed by the host key it names verifies to that key's PeerId and passes
 * checkServerTrusted for that peer. A different expected peer, a mismatched key or a
 * two-certificate chain throws CertificateException.
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import org.junit.Test;

import com.google.crypto.tink.subtle.Ed25519Sign;

import crypto.keys.KeyEncoding;
import multiformats.PeerId;

public class PeerTrustManagerTest {

    /**
     * Each call makes a fresh 32-byte random seed, so two calls give two unrelated keys.
     */
    static byte[] hostKey() {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return key;
    }

    static byte[] publicKey(byte[] hostKey) throws Exception {
        return KeyEncoding.ed25519PublicKey(Ed25519Sign.KeyPair.newKeyPairFromSeed(hostKey).getPublicKey()).toByteArray();
    }

    @Test
    public void trustsTheCertificateOfTheExpectedPeerOnly() throws Exception {
        byte[] hostKey = hostKey();
        byte[] publicKey = publicKey(hostKey);
        X509Certificate[] chain = {Credentials.create(hostKey, publicKey).certificate};
        PeerId peerId = KeyEncoding.peerIdFor(KeyEncoding.parsePublicKey(publicKey));

        assertEquals(peerId, PeerTrustManager.verify(chain));
        new PeerTrustManager(peerId).checkServerTrusted(chain, "EC");
        // With null as the expected peer, this valid chain still passes.
        new PeerTrustManager(null).checkServerTrusted(chain, "EC");
        PeerId other = KeyEncoding.peerIdFor(KeyEncoding.parsePublicKey(publicKey(hostKey())));
        assertThrows(CertificateException.class, () -> new PeerTrustManager(other).checkServerTrusted(chain, "EC"));
    }

    @Test
    public void refusesAHostKeyThatDidNotSignTheCertificate() throws Exception {
        // the extension names one host key, the signature is another's
        byte[] forged = publicKey(hostKey());
        X509Certificate[] chain = {Credentials.create(hostKey(), forged).certificate};
        assertThrows(CertificateException.class, () -> PeerTrustManager.verify(chain));
        // A chain of two certificates is also refused, even when both entries are the same
        // certificate.
        assertThrows(CertificateException.class, () -> PeerTrustManager.verify(new X509Certificate[]{chain[0], chain[0]}));
    }
}
