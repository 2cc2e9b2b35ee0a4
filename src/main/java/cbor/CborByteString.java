/*
 * Wraps a raw byte array as a CBOR byte string, encoded through the writer with type 2 and the
 * bytes as payload. Equality and hashing compare array contents, and ordering puts shorter arrays
 * first.
 */
package cbor;

import java.io.IOException;
import java.util.Arrays;

import encoding.CborWriter;

public final class CborByteString implements CborEncodable, Comparable {

    public final byte[] value;

    public CborByteString(byte[] value) {
        this.value = value;
    }

    @Override
    public final void encode(CborWriter writer) {
        try {
            writer.writeTypeAndBytes(2, value);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final int compareTo(Object o) {
        final CborByteString that = (CborByteString) o;

        // Shorter arrays sort first whatever their content, so {0xFF} precedes {0x00, 0x00}; only
        // arrays of equal length go on to the byte-by-byte comparison.
        if (this.value.length != that.value.length) {
            return this.value.length - that.value.length;
        }
        for (int i = 0; i < this.value.length; i++) {
            if (this.value[i] != that.value[i]) {
                // Masking with 0xFF compares bytes as unsigned, so 0x80 (-128 as a Java byte)
                // sorts after 0x7F.
                return (this.value[i] & 0xFF) - (that.value[i] & 0xFF);
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || CborByteString.class != o.getClass())
            return false;

        final CborByteString that = (CborByteString) o;

        return Arrays.equals(value, that.value);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(value);
    }

}
