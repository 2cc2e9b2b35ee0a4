package identity;

import crypto.dh.KeyMaterial;

/**
 * A node's keys for Noise: the raw 32-byte Ed25519 identity key pair that signs the handshake
 * payload, and the X25519 static key pair of the handshake itself.
 */
public final class IdentityKeys {
    public final byte[] publicKey;
    public final byte[] privateKey;
    public final KeyMaterial staticKeys;

    public IdentityKeys(byte[] publicKey, byte[] privateKey, KeyMaterial staticKeys) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.staticKeys = staticKeys;
    }
}
