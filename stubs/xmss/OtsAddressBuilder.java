/*
 * Lacks BouncyCastle's withOTSAddress, withChainAddress and withHashAddress setters, so those
 * fields stay 0.
 */
package xmss;

/** Stands in for BouncyCastle's package-private OTSHashAddress.Builder. */
public final class OtsAddressBuilder {
    public int layerAddress;
    public long treeAddress;
    public int otsAddress;
    public int chainAddress;
    public int hashAddress;
    public int keyAndMask;

    public Object withLayerAddress(int value) {
        layerAddress = value;
        return this;
    }

    public Object withTreeAddress(long value) {
        treeAddress = value;
        return this;
    }

    public Object withKeyAndMask(int value) {
        keyAndMask = value;
        return this;
    }
}
