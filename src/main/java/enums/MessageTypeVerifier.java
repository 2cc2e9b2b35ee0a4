/*
 * Accepts only 0 and 1, the numbers of DIAL and DIAL_RESPONSE in MessageType.
 */
package enums;

import com.google.protobuf.Internal;

public final class MessageTypeVerifier implements Internal.EnumVerifier {
    public static final MessageTypeVerifier INSTANCE = new MessageTypeVerifier();

    @Override
    public boolean isInRange(int number) {
        return number == 0 || number == 1;
    }
}
