/*
 * Holds a list of CBOR values and writes it as a CBOR array: a header carrying the element count,
 * then each element encoded in list order by its own encode method. Equality and hashing defer to
 * the list, so two arrays match only when their elements match in the same order.
 */
package cbor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import encoding.CborWriter;

public final class CborArray implements CborEncodable {

    public final List value;

    public CborArray(ArrayList value) {
        this.value = value;
    }

    @Override
    public final void encode(CborWriter writer) {
        try {
            int size = value.size();
            if (size < 0) {
                throw new IllegalArgumentException("Invalid array-length!");
            }
            // 0x80 is major type 4 in the top three bits, and the length passed is the element
            // count, not a byte count.
            writer.writeTypeAndLength((0x80), size);
            Iterator iterator = value.iterator();
            // Each element must implement CborEncodable, or the cast inside the loop throws
            // ClassCastException.
            while (iterator.hasNext()) {
                ((CborEncodable) iterator.next()).encode(writer);
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || CborArray.class != o.getClass())
            return false;

        final CborArray that = (CborArray) o;
        return Objects.equals(this.value, that.value);
    }

    @Override
    public final int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
