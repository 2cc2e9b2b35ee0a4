/*
 * Encodes a Cid as a CBOR tagged value: a tag header for 42 followed by a byte string built from
 * the Cid's bytes. Equality and hashing defer to the wrapped Cid.
 */
package cbor;

import java.io.IOException;
import java.util.Objects;

import encoding.CborWriter;

import multiformats.Cid;

public final class CborCid implements CborEncodable {

    public final Cid value;

    public CborCid(Cid value) {
        this.value = value;
    }

    @Override
    public final void encode(CborWriter writer) {
        try {
            // tag 42, followed by the cid bytes with a leading zero byte
            writer.writeTypeAndLength((0xC0), 42);
            byte[] cidBytes = value.toBytes();
            // The array is one byte longer than the Cid bytes and the copy starts at index 1, so
            // index 0 keeps Java's default zero; a 36-byte Cid gives a 37-byte payload.
            byte[] bytes = new byte[cidBytes.length + 1];
            System.arraycopy(cidBytes, 0, bytes, 1, cidBytes.length);
            writer.writeTypeAndBytes(0x02, bytes);
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || CborCid.class != o.getClass())
            return false;

        final CborCid cborCid = (CborCid) o;

        return Objects.equals(this.value, cborCid.value);
    }

    @Override
    public final int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
