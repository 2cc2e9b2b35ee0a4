package noise.crypto;

/**
 * Stands in for noise-java's Poly1305 (crypto.Poly1305), whose state is private in the served jar:
 * the one-time authenticator of ChaChaPoly, 26-bit limbs. buffer holds a partial block, keyBuffer
 * the key's second half, accumulator and rKey the limbs of h and r, scratch the final reduction,
 * products the limb products.
 */
public final class CipherInternals {
    public final byte[] buffer = new byte[16];
    public final byte[] keyBuffer = new byte[16];
    public final int[] accumulator = new int[5];
    public final int[] rKey = new int[5];
    public final int[] scratch = new int[5];
    public final long[] products = new long[5];
    public int posn;

    private static int le32(byte[] b, int off) {
        return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | (b[off + 3] & 0xFF) << 24;
    }

    public void reset(byte[] key, int offset) {
        rKey[0] = le32(key, offset) & 0x3ffffff;
        rKey[1] = (le32(key, offset + 3) >>> 2) & 0x3ffff03;
        rKey[2] = (le32(key, offset + 6) >>> 4) & 0x3ffc0ff;
        rKey[3] = (le32(key, offset + 9) >>> 6) & 0x3f03fff;
        rKey[4] = (le32(key, offset + 12) >>> 8) & 0x00fffff;
        System.arraycopy(key, offset + 16, keyBuffer, 0, 16);
        java.util.Arrays.fill(accumulator, 0);
        posn = 0;
    }

    public void update(byte[] data, int offset, int length) {
        if (data == null) {
            return;
        }
        while (length > 0) {
            int n = Math.min(16 - posn, length);
            System.arraycopy(data, offset, buffer, posn, n);
            posn += n;
            offset += n;
            length -= n;
            if (posn == 16) {
                block();
                posn = 0;
            }
        }
    }

    /** Zero-pads a partial block out to 16 bytes, as ChaChaPoly's MAC layout asks. */
    public void pad() {
        if (posn != 0) {
            java.util.Arrays.fill(buffer, posn, 16, (byte) 0);
            block();
            posn = 0;
        }
    }

    private void block() {
        int[] h = accumulator;
        int[] r = rKey;
        long[] d = products;
        h[0] += le32(buffer, 0) & 0x3ffffff;
        h[1] += (le32(buffer, 3) >>> 2) & 0x3ffffff;
        h[2] += (le32(buffer, 6) >>> 4) & 0x3ffffff;
        h[3] += (le32(buffer, 9) >>> 6) & 0x3ffffff;
        h[4] += (le32(buffer, 12) >>> 8) | (1 << 24);
        long s1 = r[1] * 5L, s2 = r[2] * 5L, s3 = r[3] * 5L, s4 = r[4] * 5L;
        long h0 = h[0], h1 = h[1], h2 = h[2], h3 = h[3], h4 = h[4];
        d[0] = h0 * r[0] + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1;
        d[1] = h0 * r[1] + h1 * r[0] + h2 * s4 + h3 * s3 + h4 * s2;
        d[2] = h0 * r[2] + h1 * r[1] + h2 * r[0] + h3 * s4 + h4 * s3;
        d[3] = h0 * r[3] + h1 * r[2] + h2 * r[1] + h3 * r[0] + h4 * s4;
        d[4] = h0 * r[4] + h1 * r[3] + h2 * r[2] + h3 * r[1] + h4 * r[0];
        long c = 0;
        for (int i = 0; i < 5; i++) {
            d[i] += c;
            c = d[i] >>> 26;
            h[i] = (int) (d[i] & 0x3ffffff);
        }
        h[0] += (int) (c * 5);
        h[1] += h[0] >>> 26;
        h[0] &= 0x3ffffff;
    }

    public void finish(byte[] out, int offset) {
        pad();
        int[] h = accumulator;
        int[] g = scratch;
        int c = 0;
        for (int i = 1; i < 5; i++) {
            h[i] += c;
            c = h[i] >>> 26;
            h[i] &= 0x3ffffff;
        }
        h[0] += c * 5;
        c = h[0] >>> 26;
        h[0] &= 0x3ffffff;
        h[1] += c;
        // g = h + 5 - 2^130: taken when it does not go below zero
        c = 5;
        for (int i = 0; i < 4; i++) {
            g[i] = h[i] + c;
            c = g[i] >>> 26;
            g[i] &= 0x3ffffff;
        }
        g[4] = h[4] + c - (1 << 26);
        int mask = (g[4] >>> 31) - 1;
        for (int i = 0; i < 5; i++) {
            h[i] = (h[i] & ~mask) | (g[i] & mask);
        }
        int w0 = h[0] | (h[1] << 26);
        int w1 = (h[1] >>> 6) | (h[2] << 20);
        int w2 = (h[2] >>> 12) | (h[3] << 14);
        int w3 = (h[3] >>> 18) | (h[4] << 8);
        long f = (w0 & 0xffffffffL) + (le32(keyBuffer, 0) & 0xffffffffL);
        w0 = (int) f;
        f = (w1 & 0xffffffffL) + (le32(keyBuffer, 4) & 0xffffffffL) + (f >>> 32);
        w1 = (int) f;
        f = (w2 & 0xffffffffL) + (le32(keyBuffer, 8) & 0xffffffffL) + (f >>> 32);
        w2 = (int) f;
        f = (w3 & 0xffffffffL) + (le32(keyBuffer, 12) & 0xffffffffL) + (f >>> 32);
        w3 = (int) f;
        int[] words = {w0, w1, w2, w3};
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                out[offset + i * 4 + j] = (byte) (words[i] >>> (8 * j));
            }
        }
    }
}
