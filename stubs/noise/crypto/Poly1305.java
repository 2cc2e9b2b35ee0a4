package noise.crypto;

/**
 * Stands in for noise-java's Poly1305 (crypto.Poly1305), whose state is private in the served jar: the
 * arrays NoiseHandshake's wipe names (buffer a partial block, keyBuffer the key's second half, accumulator
 * and rKey the limbs of h and r, scratch the final reduction, products the limb products). The
 * authenticator itself runs inside noise-java's ChaChaPoly cipher that noise.protocol.CipherState holds.
 */
public final class Poly1305 {
    public final byte[] buffer = new byte[16];
    public final byte[] keyBuffer = new byte[16];
    public final int[] accumulator = new int[5];
    public final int[] rKey = new int[5];
    public final int[] scratch = new int[5];
    public final long[] products = new long[5];
}
