/*
 * Checks a public key's byte length against its security category, 5 or 6, and keeps both the
 * category and the key bytes; any other category or length throws IllegalArgumentException.
 */
package app.crypto;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import util.ArrayUtils;

public final class PublicKeyParams extends AsymmetricKeyParameter {

    public final int category;

    public final byte[] keyBytes;
    public PublicKeyParams(int category, byte[] keyBytes) {
        super(false);

        int length = keyBytes.length;
        // -1 marks an unknown category, so that error is thrown before the length is checked; a
        // category 5 key must be exactly 14880 bytes.
        var lengthKeys = (category == 5) ? 14880 : (category == 6) ? 38432 : -1;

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
