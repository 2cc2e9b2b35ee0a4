/*
 * Wraps a java.security public key as a KeyEncoding and checks signatures with it. toBytes gives
 * the key's encoding. verifySignature picks SHA256withRSA for kind 0 and SHA256withECDSA
 * otherwise, then runs the shared verify helper, which Ed25519Key also calls for its EC keys.
 */
package publickeys;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

import crypto.keys.KeyEncoding;
import keys.KeyType;

/**
 * A peer's libp2p public key held as a java.security key: kind 0 RSA, kind 1 Secp256k1 (an EC key). Its bytes
 * are the X.509 encoding; the payload is its key type.
 */
public final class RsaOrEcKey extends KeyEncoding {
    private final PublicKey key;

    public RsaOrEcKey(PublicKey key, int kind) {
        // Any kind other than 0 is taken as Secp256k1, so kinds 1 and 5 alike verify with
        // SHA256withECDSA.
        super(kind, kind == 0 ? KeyType.RSA : KeyType.Secp256k1);
        this.key = key;
    }

    @Override
    public byte[] toBytes() {
        return key.getEncoded();
    }

    @Override
    public void verifySignature(byte[] data, byte[] signature) throws Exception {
        verify(kind == 0 ? "SHA256withRSA" : "SHA256withECDSA", key, data, signature);
    }

    static void verify(String algorithm, PublicKey key, byte[] data, byte[] signature)
            throws GeneralSecurityException {
        Signature verifier = Signature.getInstance(algorithm);
        verifier.initVerify(key);
        verifier.update(data);
        // A signature that does not match throws SignatureException instead of returning false, so
        // callers learn of it only through the exception.
        if (!verifier.verify(signature)) {
            throw new SignatureException("Invalid signature");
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
