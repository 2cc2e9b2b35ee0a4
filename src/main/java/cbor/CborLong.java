/*
 * Wraps a signed 64-bit integer as a CBOR integer, choosing the unsigned or the negative form from
 * the sign bit, and orders and hashes values the same way Long does.
 */
package cbor;

import java.io.IOException;

import encoding.CborWriter;

public final class CborLong implements CborEncodable, Comparable {

    public final long value;

    public CborLong(long value) {
        this.value = value;
    }

    @Override
    public final void encode(CborWriter writer) {
        // value >> 63 is 0 for non-negative values and -1 for negative ones, so the type becomes 0
        // or 0x20 and the XOR either keeps the value or flips its bits; -5 gives type 0x20 and
        // length 4, while 7 gives type 0 and length 7.
        try {
            // negative values: major type 1 with the ones' complement of the value
            writer.writeTypeAndLength((int) ((value >> 63) & 0x20), (value >> 63) ^ value);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final int compareTo(Object o) {
        CborLong that = (CborLong) o;
        return Long.compare(this.value, that.value);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || CborLong.class != o.getClass())
            return false;

        final CborLong cborLong = (CborLong) o;

        return this.value == cborLong.value;
    }

    @Override
    public final int hashCode() {
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return "CborLong{" + this.value + '}';
    }
}
