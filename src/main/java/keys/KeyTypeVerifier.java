/*
 * Enum verifier that accepts a parsed key type only when KeyType.forNumber maps it to a constant,
 * which means the numbers 0 to 3.
 */
package keys;

import com.google.protobuf.Internal;

public final class KeyTypeVerifier implements Internal.EnumVerifier {
    public static final KeyTypeVerifier INSTANCE = new KeyTypeVerifier();

    @Override
    public boolean isInRange(int number) {
        return KeyType.forNumber(number) != null;
    }
}
