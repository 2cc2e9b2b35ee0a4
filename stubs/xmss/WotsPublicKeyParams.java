package xmss;

/** Stands in for BouncyCastle's package-private WOTSPlusPublicKeyParameters. */
public final class WotsPublicKeyParams {
    public final byte[][] publicKey;

    public WotsPublicKeyParams(WotsParams params, byte[][] publicKey) {
        this.publicKey = publicKey;
    }
}
