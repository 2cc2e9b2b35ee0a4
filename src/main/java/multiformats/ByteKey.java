/*
 * Wraps a byte array so it can serve as a map key or be sorted. Equality and hash use the array
 * contents, and ordering uses a byte comparison helper.
 */
package multiformats;

import androidx.annotation.NonNull;

import java.util.Arrays;

import util.ArrayUtils;

public final class ByteKey implements Comparable {
    public final byte[] bytes;

    public ByteKey(byte[] bytes) {
        // The array is kept by reference, so changing it afterwards changes equals, hashCode and
        // ordering.
        this.bytes = bytes;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        ByteKey other = (ByteKey) o;

        return ArrayUtils.compareBytes(bytes, other.bytes);
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ByteKey other = (ByteKey) o;
        return Arrays.equals(bytes, other.bytes);
    }


    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
