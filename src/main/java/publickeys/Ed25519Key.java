package publickeys;

import com.google.crypto.tink.subtle.Ed25519Verify;

import java.security.interfaces.ECPublicKey;

import crypto.keys.KeyEncoding;
import keys.KeyType;

/**
 * A peer's libp2p public key: Ed25519 (its raw 32 bytes), or, built from an ECPublicKey, ECDSA (X.509 bytes).
 * The payload is its key type.
 */
public final class Ed25519Key extends KeyEncoding {
    private final byte[] raw;
    private final ECPublicKey ecKey;

    public Ed25519Key(byte[] raw) {
        super(0, KeyType.Ed25519);
        this.raw = raw;
        this.ecKey = null;
    }

    public Ed25519Key(ECPublicKey ecKey) {
        super(1, KeyType.ECDSA);
        this.raw = ecKey.getEncoded();
        this.ecKey = ecKey;
    }

    @Override
    public byte[] toBytes() {
        return raw.clone();
    }

    // throws GeneralSecurityException when the signature does not match
    @Override
    public void verifySignature(byte[] data, byte[] signature) throws Exception {
        if (ecKey == null) {
            new Ed25519Verify(raw).verify(signature, data);
        } else {
            RsaOrEcKey.verify("SHA256withECDSA", ecKey, data, signature);
        }
    }

    @Override
    public boolean defaultMatch() {
        throw new UnsupportedOperationException();
    }

    @Override
    public float readFloat(Object target) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeFloat(Object target, float value) {
        throw new UnsupportedOperationException();
    }
}
