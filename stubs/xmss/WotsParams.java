package xmss;

/** Stands in for BouncyCastle's package-private WOTSPlusParameters. */
public final class WotsParams {
    public int digestSize;
    public Object digest;
    public int len;
    public int winternitz;
}
