/*
 * Checks a peer's TLS certificate the libp2p way and maps it to a peer id. verify accepts only a
 * single certificate carrying the extension, checks its dates and self-signature, then unpacks the
 * host key and signature and checks that signature over the prefixed certificate key. The server
 * and client checks both run verify and then compare the result with the expected id.
 */
package app.transport;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.util.Arrays;

import crypto.keys.KeyEncoding;
import multiformats.PeerId;

/**
 * Trusts a peer's certificate by libp2p TLS: one self-signed certificate, valid now, whose libp2p
 * extension holds a host key that signed the certificate's key; the peer id of that host key must be
 * the expected one (any peer's, when none is expected).
 */
public final class PeerTrustManager implements X509TrustManager {
    public final PeerId expected;

    public PeerTrustManager(PeerId expected) {
        this.expected = expected;
    }

    public static PeerId verify(X509Certificate[] chain) throws CertificateException {
        // A null chain, an empty one, or one of two or more certificates fails here.
        if (chain == null || chain.length != 1) {
            throw new CertificateException("one certificate expected");
        }
        X509Certificate certificate = chain[0];
        // Returns the DER octet string that wraps the extension's content, so the outer octet
        // string is unwrapped before the sequence is read.
        byte[] extension = certificate.getExtensionValue(Credentials.EXTENSION);
        if (extension == null) {
            throw new CertificateException("no libp2p extension");
        }
        try {
            certificate.checkValidity();
            // Self-signed: the certificate's own key must verify its signature, and no CA is
            // consulted.
            certificate.verify(certificate.getPublicKey());
            ASN1Sequence signedKey = ASN1Sequence.getInstance(
                    ASN1OctetString.getInstance(extension).getOctets());
            byte[] publicKey = ASN1OctetString.getInstance(signedKey.getObjectAt(0)).getOctets();
            byte[] signature = ASN1OctetString.getInstance(signedKey.getObjectAt(1)).getOctets();
            KeyEncoding hostKey = KeyEncoding.parsePublicKey(publicKey);
            hostKey.verifySignature(Arrays.concatenate(Credentials.PREFIX, certificate.getPublicKey().getEncoded()),
                    signature);
            return KeyEncoding.peerIdFor(hostKey);
        } catch (Exception exception) {
            // Any parse or signature failure, including an unreadable host key, becomes a
            // CertificateException with its cause.
            throw new CertificateException(exception);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        PeerId peerId = verify(chain);
        // A null expected id accepts whatever peer id verify returned.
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
        // Empty, so no issuer is offered as a trusted CA.
        return new X509Certificate[0];
    }
}
