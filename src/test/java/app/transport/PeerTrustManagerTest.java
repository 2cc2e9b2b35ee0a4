package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.junit.Test;

import com.google.protobuf.ByteString;

import crypto.pb.Crypto$PublicKey;
import elnedor.PeerId;
import keys.KeyType;

public class PeerTrustManagerTest {

    static byte[] hostKey() {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return key;
    }

    static byte[] publicKey(byte[] hostKey) {
        byte[] key = new Ed25519PrivateKeyParameters(hostKey, 0).generatePublicKey().getEncoded();
        return ((Crypto$PublicKey) Crypto$PublicKey.newBuilder().setType(KeyType.Ed25519)
                .setData(ByteString.copyFrom(key)).build()).toByteArray();
    }

    @Test
    public void trustsTheCertificateOfTheExpectedPeerOnly() throws Exception {
        byte[] hostKey = hostKey();
        byte[] publicKey = publicKey(hostKey);
        X509Certificate[] chain = {Credentials.create(hostKey, publicKey).certificate};
        PeerId peerId = PeerTrustManager.peerIdOf(publicKey);
        // an Ed25519 key's peer id is the identity multihash of its 36-byte message: "12D3KooW..."
        assertEquals(38, peerId.bytes.length);
        assertEquals("12D3KooW", peerId.toString().substring(0, 8));

        assertEquals(peerId, PeerTrustManager.verify(chain));
        new PeerTrustManager(peerId).checkServerTrusted(chain, "EC");
        new PeerTrustManager(null).checkServerTrusted(chain, "EC");
        PeerId other = PeerTrustManager.peerIdOf(publicKey(hostKey()));
        assertThrows(CertificateException.class, () -> new PeerTrustManager(other).checkServerTrusted(chain, "EC"));
    }

    @Test
    public void refusesAHostKeyThatDidNotSignTheCertificate() throws Exception {
        // the extension names one host key, the signature is another's
        byte[] forged = publicKey(hostKey());
        X509Certificate[] chain = {Credentials.create(hostKey(), forged).certificate};
        assertThrows(CertificateException.class, () -> PeerTrustManager.verify(chain));
        assertThrows(CertificateException.class, () -> PeerTrustManager.verify(new X509Certificate[]{chain[0], chain[0]}));
    }
}
