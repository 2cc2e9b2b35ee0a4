/*
 * Wraps a Java String as a CBOR text string, encoded as its UTF-8 bytes under type 3, and orders
 * strings by encoded length before content.
 */
package cbor;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import encoding.CborWriter;

public final class CborString implements CborEncodable, Comparable {

    public final String value;

    public CborString(String value) {
        this.value = value;
    }

    @Override
    public final void encode(CborWriter writer) {
        try {
            // A null value reaches the writer as a null byte array, while equals, hashCode and
            // compareTo dereference value directly and so need it non-null.
            writer.writeTypeAndBytes(3, value == null ? null : value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final int compareTo(Object o) {
        final CborString that = (CborString) o;

        // Orders by UTF-8 length first and then lexically, so "b" sorts before "aa". The length
        // counted here is encoded UTF-8 bytes, not chars.
        final int diff = this.value.getBytes(StandardCharsets.UTF_8).length - that.value.getBytes(StandardCharsets.UTF_8).length;
        if (diff == 0) {
            // For equal UTF-8 lengths, String.compareTo compares UTF-16 code units in order, so
            // "ab" sorts before "ac".
            return this.value.compareTo(that.value);
        } else {
            return diff;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || CborString.class != o.getClass())
            return false;

        final CborString that = (CborString) o;

        return this.value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "CborString{\"" + this.value + "\"}";
    }
}
