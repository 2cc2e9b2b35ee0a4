package xmss;

/** Stands in for BouncyCastle's package-private WOTSPlusParameters; digest is the tree digest's OID. */
public final class WotsParams {
    public int digestSize;
    public Object digest;
    public int len;
    public int winternitz;
}
