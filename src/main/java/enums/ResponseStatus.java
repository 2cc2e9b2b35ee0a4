/*
 * AutoNAT v1 status codes, each with its wire number, plus a lookup from that number.
 */
package enums;

import com.google.protobuf.Internal;

/**
 * Message.ResponseStatus of AutoNAT v1.
 */
public enum ResponseStatus implements Internal.EnumLite {
    OK(0),
    E_DIAL_ERROR(100),
    E_DIAL_REFUSED(101),
    E_BAD_REQUEST(200),
    E_INTERNAL_ERROR(300);

    public final int number;

    ResponseStatus(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    /**
     * Linear search, since the numbers are sparse; for example, 101 gives E_DIAL_REFUSED and 102
     * gives null.
     */
    public static ResponseStatus forNumber(int number) {
        for (ResponseStatus status : values()) {
            if (status.number == number) {
                return status;
            }
        }
        return null;
    }
}
