/*
 * Accepts a number only when ResponseStatus.forNumber finds it: 0, 100, 101, 200 and 300 pass, and
 * 102 fails.
 */
package enums;

import com.google.protobuf.Internal;

public final class ResponseStatusVerifier implements Internal.EnumVerifier {
    public static final ResponseStatusVerifier INSTANCE = new ResponseStatusVerifier();

    @Override
    public boolean isInRange(int number) {
        return ResponseStatus.forNumber(number) != null;
    }
}
