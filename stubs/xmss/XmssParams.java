package xmss;

/** Stands in for BouncyCastle's XMSSParameters. */
public final class XmssParams {
}
