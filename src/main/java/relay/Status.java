package relay;

import com.google.protobuf.Internal;

/**
 * Status of circuit relay v2 hop and stop messages; the refusal names are shown in the callers' errors.
 */
public enum Status implements Internal.EnumLite {
    UNUSED(0),
    OK(100),
    RESERVATION_REFUSED(200),
    RESOURCE_LIMIT_EXCEEDED(201),
    PERMISSION_DENIED(202),
    CONNECTION_FAILED(203),
    NO_RESERVATION(204),
    MALFORMED_MESSAGE(400),
    UNEXPECTED_MESSAGE(401),
    UNRECOGNIZED(-1);

    public final int number;

    Status(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    public static Status forNumber(int number) {
        for (Status status : values()) {
            if (status.number == number && status != UNRECOGNIZED) {
                return status;
            }
        }
        return null;
    }
}
