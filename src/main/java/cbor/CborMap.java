/*
 * Writes a sorted map of CBOR values as a CBOR map: a header carrying the entry count, then each
 * key followed by its value. Because the backing map is sorted, entries come out in key order,
 * which for CborString keys means shortest UTF-8 first, so the output does not depend on insertion
 * order.
 */
package cbor;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

import encoding.CborWriter;

public final class CborMap implements CborEncodable {

    public final SortedMap value;

    public CborMap(TreeMap value) {
        this.value = value;
    }

    @Override
    public final void encode(CborWriter writer) {
        try {
            int size = value.size();
            if (size < 0) {
                throw new IllegalArgumentException("Invalid length of map!");
            }
            writer.writeTypeAndLength(0xA0, size);
            Iterator<Map.Entry> iterator = value.entrySet().iterator();
            while (iterator.hasNext()) {
                // Keys and values must both implement CborEncodable; if either does not, its cast
                // throws ClassCastException.
                Map.Entry element = iterator.next();
                ((CborEncodable) element.getKey()).encode(writer);
                ((CborEncodable) element.getValue()).encode(writer);
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || CborMap.class != o.getClass())
            return false;

        final CborMap cborMap = (CborMap) o;
        return Objects.equals(this.value, cborMap.value);
    }

    @Override
    public final int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

}
