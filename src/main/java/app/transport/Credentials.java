/*
 * Builds the node's libp2p TLS identity. create makes a fresh P-256 key pair, signs its encoded
 * public key behind the fixed prefix with the Ed25519 host key, and writes the host's public key
 * and that signature as a sequence of two octet strings into an extension of a self-signed
 * certificate. PeerTrustManager reads back the same OID and prefix, so both constants must stay in
 * step on the two sides.
 */
package app.transport;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Date;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.util.Arrays;

import crypto.keys.KeyEncoding;

/**
 * The node's TLS certificate (libp2p TLS): self-signed on a fresh P-256 key, carrying in the libp2p
 * extension the host's public key and the host key's signature over the certificate's key.
 */
public final class Credentials {
    /**
     * OID the libp2p extension is stored under; PeerTrustManager looks it up by this same string.
     */
    public static final String EXTENSION = "1.3.6.1.4.1.53594.1.1";
    /**
     * Prepended to the certificate's encoded key before signing, so the host signature covers this
     * labelled input and not the bare key.
     */
    public static final byte[] PREFIX = "libp2p-tls-handshake:".getBytes(StandardCharsets.UTF_8);
    public final X509Certificate certificate;
    public final PrivateKey privateKey;

    public Credentials(X509Certificate certificate, PrivateKey privateKey) {
        this.certificate = certificate;
        this.privateKey = privateKey;
    }

    /** hostKey: the Ed25519 private key (32 bytes); publicKey: the host's key as a Crypto$PublicKey message. */
    public static Credentials create(byte[] hostKey, byte[] publicKey) throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair keyPair = generator.generateKeyPair();
        // The key's X.509 SubjectPublicKeyInfo encoding; the verifier rebuilds it from the
        // certificate with getEncoded, so both sides sign and check the same bytes.
        byte[] certificateKey = keyPair.getPublic().getEncoded();
        byte[] signature = KeyEncoding.signEd25519(hostKey, Arrays.concatenate(PREFIX, certificateKey));
        try {
            X500Name name = new X500Name("CN=libp2p");
            long now = System.currentTimeMillis();
            // The serial is the current time in milliseconds. Validity starts an hour back, so a
            // peer whose clock runs up to an hour behind still accepts it, and ends 100 × 365 days
            // on, ignoring leap days.
            JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name,
                    BigInteger.valueOf(now), new Date(now - 3600_000L), new Date(now + 100L * 365 * 86400_000L),
                    name, keyPair.getPublic());
            // true marks the extension critical.
            builder.addExtension(new ASN1ObjectIdentifier(EXTENSION), true, new DERSequence(
                    new ASN1Encodable[]{new DEROctetString(publicKey), new DEROctetString(signature)}));
            X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                    builder.build(new JcaContentSignerBuilder("SHA256withECDSA").build(keyPair.getPrivate())));
            return new Credentials(certificate, keyPair.getPrivate());
        } catch (Exception exception) {
            // Any failure while building or signing comes out as a GeneralSecurityException that
            // keeps the cause.
            throw new GeneralSecurityException(exception);
        }
    }
}
