package wots;

import xmss.WotsParams;

/** Stands in for BouncyCastle's package-private WOTSPlusPublicKeyParameters. */
public final class AuthPath {
    public final byte[][] path;

    public AuthPath(WotsParams params, byte[][] path) {
        this.path = path;
    }
}
