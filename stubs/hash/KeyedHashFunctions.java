package hash;

/** Stands in for BouncyCastle's package-private xmss KeyedHashFunctions; the app never runs it. */
public final class KeyedHashFunctions {
    public final int keySize;

    public KeyedHashFunctions(int digestSize, Object digest) {
        this.keySize = digestSize;
    }

    public byte[] prf(byte[] key, byte[] address) {
        throw new UnsupportedOperationException("XMSS");
    }

    public byte[] hash(int type, byte[] key, byte[] in) {
        throw new UnsupportedOperationException("XMSS");
    }
}
