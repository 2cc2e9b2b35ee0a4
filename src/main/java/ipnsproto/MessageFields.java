package ipnsproto;

import com.google.protobuf.Internal;

/**
 * Field helpers of Ipns$IpnsEntry's message info.
 */
public final class MessageFields {
    public static final Internal.EnumVerifier VALIDITY_TYPE_VERIFIER = number -> number == ValidityType.EOL.number;

    private MessageFields() {
    }
}
