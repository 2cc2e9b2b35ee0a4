/*
 * Wraps connection ID bytes for use as a map key: equality and hash compare the array contents.
 * The array is stored without a copy, so changing it later changes the hash.
 */
package quic;

import app.model.CircuitConstants;

import java.util.Arrays;

public final class ConnectionId {
    public final byte[] bytes;

    public ConnectionId(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConnectionId)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((ConnectionId) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public String toString() {
        return "ConnectionSource[" + CircuitConstants.toHex(this.bytes) + "]";
    }
}
