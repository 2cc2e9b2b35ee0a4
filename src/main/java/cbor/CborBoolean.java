/*
 * Wraps a Java boolean as a CBOR simple value and writes it as a single byte straight to the
 * writer's output stream, without the length-header helper.
 */
package cbor;

import java.io.IOException;

import encoding.CborWriter;

public final class CborBoolean implements CborEncodable {

    public final boolean value;

    public CborBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public final void encode(CborWriter writer) {
        // For true this gives 0xE0 | 21 = 0xF5 and for false 0xE0 | 20 = 0xF4; the & 0x1F keeps
        // the simple value within the five low bits.
        try {
            // major type 7, simple value 20 (false) or 21 (true)
            writer.output.write(0xE0 | ((value ? 21 : 20) & 0x1F));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || CborBoolean.class != o.getClass())
            return false;

        final CborBoolean that = (CborBoolean) o;

        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        return value ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "CborBoolean{" + this.value + '}';
    }
}
