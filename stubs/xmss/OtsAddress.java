package xmss;

/** Stands in for BouncyCastle's package-private OTSHashAddress. */
public final class OtsAddress {
    public final int layerAddress;
    public final long treeAddress;
    public final int otsAddress;
    public final int chainAddress;
    public final int hashAddress;
    public final int keyAndMask;

    public OtsAddress(OtsAddressBuilder builder) {
        layerAddress = builder.layerAddress;
        treeAddress = builder.treeAddress;
        otsAddress = builder.otsAddress;
        chainAddress = builder.chainAddress;
        hashAddress = builder.hashAddress;
        keyAndMask = builder.keyAndMask;
    }

    public byte[] toByteArray() {
        return java.nio.ByteBuffer.allocate(32).putInt(layerAddress).putLong(treeAddress).putInt(0)
                .putInt(otsAddress).putInt(chainAddress).putInt(hashAddress).putInt(keyAndMask).array();
    }
}
