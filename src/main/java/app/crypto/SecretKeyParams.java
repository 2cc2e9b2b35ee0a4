/*
 * Checks a secret key's byte length against its security category, 5 or 6, and keeps both the
 * category and the key bytes; any other category or length throws IllegalArgumentException.
 */
package app.crypto;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import util.ArrayUtils;

public final class SecretKeyParams extends AsymmetricKeyParameter {

    public final int category;

    public final byte[] keyBytes;

    public SecretKeyParams(int category, byte[] keyBytes) {
        // true flags this parameter as private for Bouncy Castle's AsymmetricKeyParameter.
        super(true);

        int length = keyBytes.length;
        // A category 6 key must be exactly 12392 bytes, so 12391 bytes throws; -1 makes any other
        // category throw first.
        var lengthKeys = (category == 5) ? 5224 : (category == 6) ? 12392 : -1;

        if (lengthKeys == -1) {
            throw new IllegalArgumentException("unknown security category: " + category);
        }
        if (length != lengthKeys) {
            throw new IllegalArgumentException("invalid key size for security category");
        }
        this.category = category;
        this.keyBytes = ArrayUtils.copyOf(keyBytes);
    }
}
