package identity;

import com.southernstorm.noise.protocol.DHState;

/**
 * The node's keys: the Ed25519 identity (raw 32-byte private seed and public key), which signs, and
 * the X25519 static key pair the noise handshake uses.
 */
public final class IdentityKeys {
    public final byte[] privateKey;
    public final byte[] publicKey;
    public final DHState staticKeys;

    public IdentityKeys(byte[] privateKey, byte[] publicKey, DHState staticKeys) {
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.staticKeys = staticKeys;
    }
}
