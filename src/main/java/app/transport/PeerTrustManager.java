package app.transport;

import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;

import crypto.pb.Crypto$PublicKey;
import elnedor.PeerId;
import keys.KeyType;

/**
 * Trusts a peer's certificate by libp2p TLS: one self-signed certificate, valid now, whose libp2p
 * extension holds an Ed25519 host key that signed the certificate's key; the peer id of that host key
 * must be the expected one (any peer's, when none is expected).
 */
public final class PeerTrustManager implements X509TrustManager {
    public final PeerId expected;

    public PeerTrustManager(PeerId expected) {
        this.expected = expected;
    }

    /** The peer id of a host key given as a Crypto$PublicKey message: identity multihash up to 42 bytes, else SHA-256. */
    public static PeerId peerIdOf(byte[] publicKey) throws Exception {
        byte[] digest = publicKey.length <= 42 ? publicKey
                : MessageDigest.getInstance("SHA-256").digest(publicKey);
        byte[] bytes = new byte[digest.length + 2];
        bytes[0] = (byte) (publicKey.length <= 42 ? 0x00 : 0x12);
        bytes[1] = (byte) digest.length;
        System.arraycopy(digest, 0, bytes, 2, digest.length);
        return new PeerId(bytes);
    }

    public static PeerId verify(X509Certificate[] chain) throws CertificateException {
        if (chain == null || chain.length != 1) {
            throw new CertificateException("one certificate expected");
        }
        X509Certificate certificate = chain[0];
        byte[] extension = certificate.getExtensionValue(Credentials.EXTENSION);
        if (extension == null) {
            throw new CertificateException("no libp2p extension");
        }
        try {
            certificate.checkValidity();
            certificate.verify(certificate.getPublicKey());
            ASN1Sequence signedKey = ASN1Sequence.getInstance(
                    ASN1OctetString.getInstance(extension).getOctets());
            byte[] publicKey = ASN1OctetString.getInstance(signedKey.getObjectAt(0)).getOctets();
            byte[] signature = ASN1OctetString.getInstance(signedKey.getObjectAt(1)).getOctets();
            Crypto$PublicKey hostKey = Crypto$PublicKey.parseFrom(publicKey);
            if (hostKey.getType() != KeyType.Ed25519) {
                throw new CertificateException("host key type not supported: " + hostKey.getType());
            }
            byte[] certificateKey = certificate.getPublicKey().getEncoded();
            Ed25519Signer verifier = new Ed25519Signer();
            verifier.init(false, new Ed25519PublicKeyParameters(hostKey.getData().toByteArray(), 0));
            verifier.update(Credentials.PREFIX, 0, Credentials.PREFIX.length);
            verifier.update(certificateKey, 0, certificateKey.length);
            if (!verifier.verifySignature(signature)) {
                throw new CertificateException("host key signature does not verify");
            }
            return peerIdOf(publicKey);
        } catch (CertificateException exception) {
            throw exception;
        } catch (Exception exception) {
            throw new CertificateException(exception);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        PeerId peerId = verify(chain);
        if (expected != null && !expected.equals(peerId)) {
            throw new CertificateException("peer id " + peerId + " is not the expected " + expected);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
