package crypto.dh;

import com.southernstorm.noise.protocol.DHState;
import com.southernstorm.noise.protocol.Noise;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Stands in for noise-java's Curve25519DHState (package-private in the served jar): an X25519 key
 * pair whose arrays the handshake reads and fills directly. Bit 1 of mode: the public key is set;
 * bit 2: the private key is set. The curve arithmetic is handed to noise-java's public DH.
 */
public final class KeyMaterial {
    public final byte[] publicKey = new byte[32];
    public final byte[] privateKey = new byte[32];
    public int mode;

    public static KeyMaterial generate() throws NoSuchAlgorithmException {
        KeyMaterial keys = new KeyMaterial();
        keys.generateKeyPair();
        return keys;
    }

    public void generateKeyPair() throws NoSuchAlgorithmException {
        DHState dh = Noise.createDH("25519");
        dh.generateKeyPair();
        dh.getPublicKey(publicKey, 0);
        dh.getPrivateKey(privateKey, 0);
        dh.destroy();
        mode = 3;
    }

    /** The X25519 shared secret of our private key and the other side's public key. */
    public byte[] calculate(KeyMaterial remote) throws NoSuchAlgorithmException {
        DHState local = Noise.createDH("25519");
        DHState other = Noise.createDH("25519");
        try {
            local.setPrivateKey(privateKey, 0);
            other.setPublicKey(remote.publicKey, 0);
            byte[] shared = new byte[32];
            local.calculate(shared, 0, other);
            return shared;
        } finally {
            local.destroy();
            other.destroy();
        }
    }

    public void clear() {
        Arrays.fill(publicKey, (byte) 0);
        Arrays.fill(privateKey, (byte) 0);
        mode = 0;
    }
}
